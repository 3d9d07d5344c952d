/*
 * Hosts three child fragments in the content frame and switches between them with a radio group.
 * initView adds all three once, leaves arFragment visible, and installs a listener that hides the
 * current child and shows the one chosen, updating currentFragment. The live tab's button is
 * hidden for some channels.
 */
package line.smart.street.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.kongzue.dialog.v2.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import line.smart.street.APPConfig;
import line.smart.street.R;
import line.smart.street.base.BaseFragment;
import line.smart.street.ui.viewmodel.BaiduStreetModel;
import line.smart.street.utils.AppInfoUtils;
import line.smart.street.utils.JumpUtils;

public class TravelHomeFragment extends BaseFragment<BaiduStreetModel> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentManager fm;
    @BindView(R.id.rb_travel_live)
    RadioButton mLiveRb;
    @BindView(R.id.rg_main_menu)
    RadioGroup mMenuRg;
    private CustomDialog customDialog;
    /**
     * Created together with the host and kept in final fields, so every view rebuild refers to the
     * same instances and the isAdded check in initView stays valid.
     */
    final ARFragment arFragment = ARFragment.newInstance("", "");
    final TravelFragment travelFragment = TravelFragment.newInstance("", "");
    final GoogleStreetFragment googleStreetFragment = GoogleStreetFragment.newInstance("", "");
    /**
     * Tracks the visible child. It starts as arFragment, so the first hide-then-show acts on the
     * same fragment.
     */
    Fragment currentFragment = arFragment;
    @BindView(R.id.content)
    FrameLayout content;
    private List<BaseFragment> tabFragmentList = new ArrayList<>();

    public TravelHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TravelHomeFragment.
     */
    public static TravelHomeFragment newInstance(String param1, String param2) {
        TravelHomeFragment fragment = new TravelHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Hides the live tab when the UMENG_CHANNEL value returned by AppInfoUtils.metadata
        // contains liveOpen; the other two tabs stay.
        if (AppInfoUtils.metadata("UMENG_CHANNEL").contains("liveOpen")) {
            mLiveRb.setVisibility(View.GONE);
        }
        APPConfig.isToll();
        // The child manager makes the three fragments belong to this fragment and places them
        // inside its content frame.
        fm = getChildFragmentManager();

        // All three are added up front and the non-default two hidden, so switching only toggles
        // visibility and never re-adds a fragment. A rebuilt view finds them added already.
        if (!arFragment.isAdded()) {
            // Each child is added in its own transaction. The travel and google fragments are
            // hidden as they are added, and arFragment is added last and shown.
            fm.beginTransaction().add(R.id.content, travelFragment, "travel").hide(travelFragment).commit();
            fm.beginTransaction().add(R.id.content, googleStreetFragment, "google").hide(googleStreetFragment).commit();
            fm.beginTransaction().add(R.id.content, arFragment, "ar").show(arFragment).commit();
            // Since currentFragment is still arFragment here, this hides and then shows the same
            // fragment, which leaves it visible.
            fm.beginTransaction().hide(currentFragment).show(arFragment).commit();
        }
        mMenuRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: choosing the google tab while arFragment is showing hides arFragment,
                // shows googleStreetFragment and records it as current, so choosing the hot tab
                // next hides googleStreetFragment. Any other id leaves the children unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_travel_google:
                        fm.beginTransaction().hide(currentFragment).show(googleStreetFragment).commit();
                        currentFragment = googleStreetFragment;
                        break;
                    case R.id.rb_travel_hot:
                        fm.beginTransaction().hide(currentFragment).show(arFragment).commit();
                        currentFragment = arFragment;
                        break;
                    case R.id.rb_travel_live:
                        fm.beginTransaction().hide(currentFragment).show(travelFragment).commit();
                        currentFragment = travelFragment;
                        break;
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        // This layout must contain content, rg_main_menu and rb_travel_live, which the binding
        // looks up.
        return R.layout.fragment_travel;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
}
