/*
 * Shows a paged list of live scenic entries fetched by type through TravelViewModel, and opens the
 * tapped entry in ShowLiveActivity. initData sets up the RecyclerView and a reusable adapter,
 * sends the first page request once per fragment instance, and registers a load-more listener that
 * asks for the next page. initViewModel observes byTypeStreetLiveData and appends each arriving
 * page, reversed, to the adapter. The listener and the observer share page and hasNextPage: the
 * listener moves page forward, and the observer steps it back on failure and sets hasNextPage from
 * the response. Opening an entry needs a signed-in user; otherwise a login dialog appears.
 */
package line.smart.street.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import line.smart.street.APPConfig;
import line.smart.street.R;
import line.smart.street.base.BaseFragment;
import line.smart.street.bean.ArBean;
import line.smart.street.net.data.DataResponse;
import line.smart.street.net.res.StreetResponse;
import line.smart.street.ui.activity.map.ShowLiveActivity;
import line.smart.street.ui.adapter.TravelAdapter;
import line.smart.street.ui.viewmodel.TravelViewModel;
import line.smart.street.utils.JumpUtils;
import line.smart.street.utils.LogUtils;

public class TravelFragment extends BaseFragment<TravelViewModel> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv_ar)
    RecyclerView mTravelRecycle;
    /**
     * Cleared the first time initData runs, so the first page is requested once per fragment
     * instance even when initData runs again for a rebuilt view. Later pages come only from the
     * load-more listener.
     */
    private boolean canAutoLoadData = true;
    private TravelAdapter travelAdapter;
    /**
     * Built lazily in initData and shown only for the first request. It is dismissed when any
     * response arrives and when the view is destroyed.
     */
    private ProgressDialog progressDialog;
    /**
     * 1-based page number, advanced only by the load-more listener and stepped back when that page
     * fails.
     */
    private int page = 1;
    /**
     * Number of items asked for in each request; it is sent unchanged with every page number.
     */
    private int pageSize = 10;
    /**
     * Starts true so the first load-more can run. Each successful response overwrites it, and once
     * it is false the load-more listener stops asking.
     */
    private boolean hasNextPage = true;
    /**
     * The login dialog currently shown. It is kept so a repeated check can dismiss the old one
     * first, and so the dialog's buttons can dismiss it.
     */
    private CustomDialog customDialog;
    public TravelFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TravelFragment.
     */
    public static TravelFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than constructor parameters, so they are
        // still there when the system recreates the fragment through the empty constructor.
        TravelFragment fragment = new TravelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host to include this fragment in options-menu callbacks.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        LogUtils.d("initData");
        // Created only once and then reused, so a rebuilt view does not stack up new dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("正在获取街景");
        }
        List<ArBean> street = new ArrayList<>();
        street.add(new ArBean("百度", "https://j.map.baidu.com/ab/HcLJ", ""));
        street.add(new ArBean("新疆天山天池", "http://gcalic.v.myalicdn.com/gc/xjtcdhsz_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("新疆天池2", "http://gcalic.v.myalicdn.com/gc/xjtcdgs_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("新疆天池3", "http://gctxyc.liveplay.myqcloud.com/gc/xjtcmys_1_md.m3u8", ""));
        street.add(new ArBean("武汉黄鹤楼", "http://gcbsc.v.live.baishancdnx.cn/gc/gccntv241-slf01_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("舟山东极岛", "http://gccncc.v.wscdns.com/gc/djd01_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("安徽黄山", "http://gctxyc.liveplay.myqcloud.com/gc/hswlf_1_md.m3u8", ""));
        street.add(new ArBean("郑州千玺广场", "http://gcbsc.v.live.baishancdnx.cn/gc/zdxq01_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("广东揭阳海滨", "http://gcalic.v.myalicdn.com/gc/bgwn10_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("北京黄花城水长城01", "http://gccncc.v.wscdns.com/gc/wgw04_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("北京黄花城水长城02", "http://gcalic.v.myalicdn.com/gc/wgw02_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("北京黄花城水长城03", "http://gctxyc.liveplay.myqcloud.com/gc/wgw01_1_md.m3u8", ""));
        street.add(new ArBean("西安奥体中心", "http://gccncc.v.wscdns.com/gc/ylh03_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("浙江千岛湖", "http://gcalic.v.myalicdn.com/gc/caqdh_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("湖南岳阳楼", "http://gcalic.v.myalicdn.com/gc/pts01_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("浙江乌镇全景", "http://gctxyc.liveplay.myqcloud.com/gc/zjwzblt_1_md.m3u8", ""));
        street.add(new ArBean("浙江乌镇西市河", "http://gctxyc.liveplay.myqcloud.com/gc/zjwzbblh_1_md.m3u8", ""));
        street.add(new ArBean("西安高新区", "http://gccncc.v.wscdns.com/gc/jhs02_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("张家口", "http://gcbsc.v.live.baishancdnx.cn/gc/jhs05_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("福建厦门鼓浪屿", "http://gcksc.v.kcdnvip.com/gc/gly01_1/index.m3u8?BR=md&region=shanghai", ""));
        street.add(new ArBean("济南大明湖畔", "http://gcalic.v.myalicdn.com/gc/fcw01_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("甘肃麦积山石窟", "http://gcksc.v.kcdnvip.com/gc/fcw03_1/index.m3u8?BR=md&region=shanghai", ""));
        street.add(new ArBean("山东泰山", "http://gcksc.v.kcdnvip.com/gc/taishan04_1/index.m3u8?BR=md&region=shanghai", ""));
        street.add(new ArBean("舟山沈家门渔港", "http://gcbsc.v.live.baishancdnx.cn/gc/qdls04_1/index.m3u8?contentid=2820180516001", ""));
        street.add(new ArBean("烟台蓬莱海洋极地世界", "http://gcalic.v.myalicdn.com/gc/sbd01_1/index.m3u8?contentid=2820180516001", ""));
        // Starts empty; rows come only from byTypeStreetLiveData. Made once, so a recreated view
        // shows the rows already loaded.
        if (travelAdapter == null) {
            travelAdapter = new TravelAdapter(new ArrayList<>(), getContext());
        }
        // Set on every call because a rebuilt view brings a new RecyclerView that has no layout
        // manager or adapter yet.
        mTravelRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTravelRecycle.setAdapter(travelAdapter);
        // The position indexes the adapter's data list, so the url and name passed on come from
        // the same row that was tapped.
        travelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When no user is signed in, checkLogin has already shown the dialog, so
                // navigation is skipped.
                if (checkLogin()) return;
                Intent intent = new Intent(getActivity(), ShowLiveActivity.class);
                intent.putExtra("url", travelAdapter.getData().get(position).getBroadcastUrl());
                intent.putExtra("name", travelAdapter.getData().get(position).getName());
                startActivity(intent);
            }
        });
        // Example: on the first call page is 1, so page 1 is requested with size 10; a later
        // initData finds the flag false and sends nothing.
        if (canAutoLoadData) {
            canAutoLoadData = false;
            progressDialog.show();
            viewModel.getStreetDataByType("景区直播", page, pageSize);
        }
        // page is raised before the request is sent, so the observer can undo the raise if that
        // page fails. Example: after page 1 loads and the list reaches its end, page becomes 2 and
        // page 2 is requested; if it fails, page returns to 1 and the next load-more asks for page
        // 2 again.
        travelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no next page the listener does nothing, and page keeps the number of the
                // last loaded page.
                if (hasNextPage) {
                    page++;
                    viewModel.getStreetDataByType("景区直播", page, pageSize);
                }
            }
        }, mTravelRecycle);
    }

    // Shows the go-to-login dialog when no user is signed in; returns true if it was shown.
    private boolean checkLogin() {
        if (TextUtils.isEmpty(APPConfig.getUserName())) {
            if (customDialog != null) {
                customDialog.doDismiss();
            }
            customDialog = CustomDialog.show(getActivity(), R.layout.dialog_gologin, (dialog, v) -> {
                v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> customDialog.doDismiss());
                v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                    JumpUtils.goLogin();
                    customDialog.doDismiss();
                });
            });
            return true;
        }
        return false;
    }

    @Override
    protected void initViewModel() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        // Each emitted response carries one page.
        viewModel.byTypeStreetLiveData.observe(this, new Observer<DataResponse<StreetResponse>>() {
            @Override
            public void onChanged(DataResponse<StreetResponse> response) {
                // Dismissed before any parsing, so the dialog closes on both the success path and
                // the failure path.
                progressDialog.dismiss();
                // A null anywhere along data, page info or list throws here and lands in the catch
                // block, where it is handled like a failed page.
                try {
                    // Reverses the page's own list in place before appending it. Pages still
                    // follow one another in request order, but rows inside each page appear in the
                    // opposite order. Example: a page of [a, b, c] is shown as c, b, a after the
                    // rows already there.
                    Collections.reverse(response.getData().getPageInfo().getList());
                    travelAdapter.addData(response.getData().getPageInfo().getList());
                    hasNextPage = response.getData().getPageInfo().isHasNextPage();
                    // loadMoreComplete lets the adapter ask for more again; loadMoreEnd shows the
                    // end state and stops further load-more requests.
                    if (hasNextPage) {
                        travelAdapter.loadMoreComplete();
                    } else {
                        travelAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A page without data is asked for again, under the same number, by the next
                    // load-more.
                    if (page > 1) {
                        // Never goes below 1, because page 1 is requested by initData and not by
                        // the load-more listener.
                        page--;
                    }
                    // Marks the load-more footer as failed instead of leaving it in the loading
                    // state.
                    travelAdapter.loadMoreFail();
                }

            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int layoutId() {
        // This layout must contain rv_ar, which is bound to mTravelRecycle.
        return R.layout.fragment_street;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the dialog does not outlive the view's window. The instance is kept
        // and reused if the view is rebuilt.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
