/*
 * Puts network banners into one container for an activity. loadExpressAd turns the dp height into
 * pixels and requests a banner of that size. On load, the banner replaces the container's content
 * before onLoadFinish is called. A failed load is logged with its code id and then reported. A
 * close empties the container and calls onAdClose.
 */
package line.smart.street.adcontroller.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adnetwork.AdNetwork;
import line.smart.street.adcontroller.BannerLoadListener;
import line.smart.street.utils.LogUtils;

/**
 * Loads a banner of the ad network into its container.
 */
public class BannerAdManager {
    private final Activity activity;
    private final ViewGroup container;

    public BannerAdManager(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void loadExpressAd(String codeId, int widthPx, int heightDp, BannerLoadListener listener) {
        // Converts dp to px, rounding to the nearest pixel. For example, 75 dp at density 2.75
        // gives 206.25 + 0.5 = 206.75, truncated to 206. The width is already in pixels and is
        // passed as it is.
        int heightPx = (int) (heightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
        AdNetwork.load(activity, codeId, widthPx, heightPx, new AdNetwork.AdListener() {
            @Override
            public void onLoaded(View adView) {
                // Clearing first means reloading into the same container leaves only the newest
                // banner.
                container.removeAllViews();
                container.addView(adView);
                listener.onLoadFinish();
            }

            @Override
            public void onError(String message) {
                LogUtils.e("banner " + codeId + ": " + message);
                listener.onLoadError();
            }

            @Override
            public void onClosed() {
                // The container is emptied before the listener runs, so the listener already sees
                // it without the ad.
                container.removeAllViews();
                listener.onAdClose();
            }
        });
    }
}
