/*
 * Keeps one shared AdController, created when the class loads, that starts the ad network with an
 * app id and shows full-screen ads. showFullAd builds a full-screen dialog, then asks the network
 * for an ad that fills its parent. The ad's listener puts the loaded view into the dialog and
 * shows it, logs a failed load with the ad id, and dismisses the dialog when the ad closes.
 */
package line.smart.street.adcontroller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adnetwork.AdNetwork;
import line.smart.street.utils.LogUtils;

public class AdController {
    private static final AdController instance = new AdController();

    public static AdController getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        AdNetwork.init(context, appId);
    }

    /**
     * Shows the full-screen ad over the activity; its close control dismisses it.
     */
    public void showFullAd(Activity activity, String adId) {
        // Made before the load so all three callbacks share it. After a failed load it is never
        // shown.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        AdNetwork.load(activity, adId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new AdNetwork.AdListener() {
            @Override
            public void onLoaded(View adView) {
                dialog.setContentView(adView);
                dialog.show();
            }

            @Override
            public void onError(String message) {
                LogUtils.e("full ad " + adId + ": " + message);
            }

            @Override
            public void onClosed() {
                dialog.dismiss();
            }
        });
    }
}
