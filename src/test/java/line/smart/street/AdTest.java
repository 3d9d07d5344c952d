/*
 * Robolectric tests of MainActivity's ads. They cover the full-screen ad and banner being shown
 * and closed, repeated banner failures when no app id is stored, and no ads at all for a member
 * whose membership has not expired.
 */
package line.smart.street;

import static line.smart.street.TestLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;

import line.smart.street.utils.LogUtils;
import line.smart.street.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Runs before each test. It turns ads on and stores both ad ids. adAppid is set only inside
     * tests, because the retry test needs it absent.
     */
    @Before
    public void adsOn() {
        SPUtils.setParam("isAd", "1");
        SPUtils.setParam("adFullAd", "full-1");
        SPUtils.setParam("adBannerAd", "banner-1");
    }

    @Test
    public void fullAdAndBannerShowAndClose() {
        SPUtils.setParam("adAppid", "app-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        Dialog fullAd = ShadowDialog.getLatestDialog();
        assertTrue(fullAd.isShowing());
        // The dialog's content view holds the ad. The test expects the ad's first child to be its
        // close control, whose click ends in onClosed and dismiss.
        View fullAdView = ((ViewGroup) fullAd.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) fullAdView).getChildAt(0).performClick();
        assertFalse(fullAd.isShowing());

        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        ViewGroup banner = (ViewGroup) activity.adLayout.getChildAt(0);
        // The banner is expected at full screen width and 75 dp converted as loadExpressAd does.
        // For example, at density 2 this gives 150 + 0.5 = 150.5, truncated to 150.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        assertEquals((int) (75 * activity.getResources().getDisplayMetrics().density + 0.5f), banner.getLayoutParams().height);
        banner.getChildAt(0).performClick();
        // Closing the banner empties adLayout through removeAllViews. The layout is then expected
        // to be hidden.
        assertEquals(0, activity.adLayout.getChildCount());
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void bannerRetriesThreeTimesWhenTheNetworkIsNotInitialised() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            idle();
        }
        // Counts error logs that begin with "banner", as BannerAdManager writes on each failed
        // load. Four means the first load plus three retries. The loop idles five times so that
        // every retry has run.
        long failures = ShadowLog.getLogsForTag(LogUtils.TAG).stream().filter(log -> log.msg.startsWith("banner")).count();
        assertEquals(4, failures);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void aVipSeesNoAds() {
        SPUtils.setParam("adAppid", "app-1");
        // Expires one day (86,400,000 ms) from now, so the login is a member for the whole test.
        SPUtils.setParam("logininfo", "{\"userVo\":{\"productFeature\":{\"expireTime\":" + (System.currentTimeMillis() + 86400000L) + "}}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The newest dialog is a ProgressDialog rather than the full-screen ad dialog, so no full
        // ad was opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertEquals(0, activity.adLayout.getChildCount());
    }
}
