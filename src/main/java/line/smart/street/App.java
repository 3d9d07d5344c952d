/*
 * Application subclass that keeps static handles to itself and its context and sets up
 * AppInfoUtils, ARouter and ToastUtils at startup. Umeng, the Baidu map SDK, the LocationService
 * and AdController are set up separately in initThreeSDK, which MainActivity.initData calls. Until
 * that call runs, locationService is null.
 */
package line.smart.street;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;

import line.smart.street.adcontroller.AdController;
import line.smart.street.service.LocationService;
import line.smart.street.utils.AppInfoUtils;
import line.smart.street.utils.SPUtils;
import line.smart.street.utils.ToastUtils;

public class App extends MultiDexApplication {
    private static App app;
    /**
     * Set once, in onCreate, and kept afterwards because of the null check. volatile makes the
     * write visible to other threads reading getContext().
     */
    private static volatile Context context;
    public LocationService locationService;
    public boolean isAdOpen = false;

    public static Context getContext() {
        return context;
    }

    public static App getInstance() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the utilities are initialised, so getInstance() already works inside
        // them.
        app = this;
        if (context == null) {
            context = this;
        }
        AppInfoUtils.init(context);
        ARouter.init(this);
        ToastUtils.init(context);
    }

    /**
     * Umeng is pre-initialised and then initialised with the same key and channel read from
     * manifest metadata. AdController is set up only when ads are enabled and a non-empty
     * "adAppid" is stored. Calling this again repeats each init and replaces locationService.
     */
    public void initThreeSDK() {
        //友盟初始化
        UMConfigure.preInit(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"));
        UMConfigure.init(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        //友盟end

        initMap();

        locationService = new LocationService(context);

        if (APPConfig.isShowAd()) {
            String adAppid = (String) SPUtils.getParam("adAppid", "");
            if (!TextUtils.isEmpty(adAppid)) {//广告初始化

                AdController.getInstance().init(this, adAppid);
            }
        }
    }

    public void initMap() {
        try {
            // If initialising with the application context throws, it is retried with this
            // instance. The GCJ02 coordinate type is applied after whichever attempt succeeds.
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }


}
