/*
 * Main screen with a tab bar that switches between a home fragment and a travel fragment in one
 * content frame. A mine fragment sits in the left drawer. initData first runs App.initThreeSDK,
 * then requests full-screen and banner ads when ads are enabled and their ids are stored. It then
 * clears any restored fragments and adds the three fragments itself. currentFragment records which
 * content fragment to hide on the next tab switch. onResume shows the search entry only when
 * isToll() holds, and tapping it requires a stored username, otherwise a go-to-login dialog
 * appears.
 */
package line.smart.street;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.CustomDialog;

import line.smart.street.adcontroller.AdController;
import line.smart.street.adcontroller.BannerLoadListener;
import line.smart.street.adcontroller.utils.BannerAdManager;
import line.smart.street.adcontroller.utils.UIUtils;
import line.smart.street.base.BaseActivity;
import line.smart.street.ui.fragment.HomeFragment;
import line.smart.street.ui.fragment.MineFragment;
import line.smart.street.ui.fragment.TravelHomeFragment;
import line.smart.street.ui.viewmodel.BaiduStreetModel;
import line.smart.street.utils.JumpUtils;
import line.smart.street.utils.LogUtils;
import line.smart.street.utils.SPUtils;

public class MainActivity extends BaseActivity<BaiduStreetModel> {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tab_main)
    TabLayout tabLayout;
    @BindView(R.id.drawer_main)
    DrawerLayout mMainDrawerLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;

    /**
     * All three fragments are created when the activity object is built, so each tab reuses one
     * instance for the activity's whole life.
     */
    final HomeFragment homeFragment = HomeFragment.newInstance("", "");
    final MineFragment mineFragment = MineFragment.newInstance("", "");
    final TravelHomeFragment travelFragment = TravelHomeFragment.newInstance("", "");

    /**
     * Starts as travelFragment to match tab 1, which initData selects and shows first.
     */
    Fragment currentFragment = travelFragment;

    final FragmentManager fm = getSupportFragmentManager();


    private String addFriendName;
    private CustomDialog customDialog;
    private BannerAdManager bannerAdManager;
    private BannerLoadListener bannerLoadListener;
    /**
     * Remaining reload attempts after banner load errors. It is decremented on each retry and
     * never reset.
     */
    private int retryAd=3;

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
        // Runs before the ad requests below, so AdController has been initialised by then whenever
        // ads are enabled.
        App.getInstance().initThreeSDK();
        String adFullAdid = (String) SPUtils.getParam("adFullAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(adFullAdid)) {
            AdController.getInstance().showFullAd(this, adFullAdid);
        }
        String bannerId = (String) SPUtils.getParam("adBannerAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(bannerId)) {
            adLayout.setVisibility(View.VISIBLE);
            int screenWidthPx = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            bannerLoadListener=new BannerLoadListener() {
                @Override
                public void onLoadFinish() {
                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError() {
                    // Each error reloads while retryAd is above 0, then decrements it. The layout
                    // is hidden on every error and shown again by onLoadFinish. With the starting
                    // value 3 there are at most four loads: the first plus three retries.
                    if (retryAd>0){
                        bannerAdManager.loadExpressAd(bannerId,screenWidthPx,75,bannerLoadListener);
                        retryAd--;
                    }
                    adLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdClose() {
                    adLayout.setVisibility(View.GONE);
                }
            };
            bannerAdManager.loadExpressAd(bannerId,screenWidthPx,75,bannerLoadListener);
        }else {
            adLayout.setVisibility(View.GONE);
        }
        LogUtils.e("initData()");
        // Fragments that the system restored for a recreated activity are removed, so only this
        // activity's own ones are shown and switched.
        for (Fragment fragment : fm.getFragments()) {
            // commitNow runs each removal at once, so the old fragments and their tags are gone
            // before the adds below.
            fm.beginTransaction().remove(fragment).commitNow();
        }
        // Home starts hidden and travel shown in the same container. Mine goes into the drawer
        // frame fl_left.
        fm.beginTransaction().add(R.id.content, homeFragment, "homeFragment").hide(homeFragment).commit();
        fm.beginTransaction().add(R.id.content, travelFragment, "travel").show(travelFragment).commit();
        fm.beginTransaction().add(R.id.fl_left, mineFragment, "mine").show(mineFragment).commit();

        // The tab is selected before the listener is attached, so this selection does not run the
        // switch code. Travel is already shown by the transactions above.
        tabLayout.getTabAt(1).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 switch fragments. Selecting any other tab changes
                // nothing, and currentFragment keeps its value.
                switch (tab.getPosition()) {
                    case 0:
                        fm.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                        currentFragment = homeFragment;
                        break;
                    case 1:
                        fm.beginTransaction().hide(currentFragment).show(travelFragment).commit();
                        currentFragment = travelFragment;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Checked on every resume, so a change in the stored charge or city-free state takes
        // effect when the screen returns.
        if (APPConfig.isToll()) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @OnClick({R.id.iv_menu, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                mMainDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.ll_search:
                // checkLogin returns true when no username is stored, after showing the login
                // dialog, so the search is not opened.
                if (checkLogin()) {
                    return;
                }
                JumpUtils.goSearch(this,200);
                break;
            default:
                break;
        }
    }

    /**
     * An earlier dialog is dismissed before a new one is shown, so repeated taps leave at most one
     * open. Cancel only dismisses the dialog. Confirm starts the login screen and then dismisses
     * it.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(APPConfig.getUserName())) {
            if (customDialog!=null){
                customDialog.doDismiss();
            }
            customDialog = CustomDialog.show(this, R.layout.dialog_gologin, (dialog, v) -> {
                v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> customDialog.doDismiss());
                v.findViewById(R.id.tv_comfirm).setOnClickListener(v12 -> {
                    JumpUtils.goLogin();
                    customDialog.doDismiss();
                });
            });
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // 隐藏虚拟键盘
    public void hideKeyboard() {
        // The keyboard is hidden only when the input method is active. HIDE_IMPLICIT_ONLY leaves a
        // keyboard the user opened explicitly on screen.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

}
