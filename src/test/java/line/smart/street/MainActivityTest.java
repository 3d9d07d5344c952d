/*
 * Robolectric tests of MainActivity's navigation. It starts on the travel tab with home hidden and
 * switches between the two. The mine fragment is placed in the side panel, which the menu button
 * opens. The bound views are released on destroy. A recreated activity keeps one set of fragments.
 * The travel sub-tabs show one child at a time. A channel value in the meta-data hides the live
 * sub-tab.
 */
package line.smart.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static line.smart.street.TestLooper.idle;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTravelTabSwitchesTabsOpensDrawerAndUnbinds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
        assertTrue(activity.travelFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());
        // The mine fragment is hosted in fl_left rather than in the tab area.
        assertSame(activity.findViewById(R.id.fl_left), activity.mineFragment.getView().getParent());

        activity.tabLayout.getTabAt(0).select();
        idle();
        assertTrue(activity.homeFragment.isVisible());
        assertTrue(activity.travelFragment.isHidden());
        activity.tabLayout.getTabAt(1).select();
        idle();
        assertTrue(activity.travelFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());

        assertFalse(activity.mMainDrawerLayout.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.iv_menu).performClick();
        for (int i = 0; i < 20; i++) {
            // The drawer slides as it is drawn; Robolectric draws nothing, so the test steps it.
            idle();
            activity.mMainDrawerLayout.computeScroll();
        }
        assertTrue(activity.mMainDrawerLayout.isDrawerOpen(GravityCompat.START));

        // Driving the activity to destroyed runs onDestroy. Its unbind nulls the ButterKnife
        // fields, so null views prove it ran.
        controller.pause().stop().destroy();
        assertNull(activity.tabLayout);
        assertNull(activity.llSearch);
    }

    @Test
    public void aRecreatedActivityKeepsOneSetOfFragments() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreation restores fragments from saved state. Three top-level fragments and three
        // travel children mean no second set was added. The tab switch below must then act on the
        // restored ones.
        controller.recreate();
        MainActivity activity = controller.get();
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(3, activity.travelFragment.getChildFragmentManager().getFragments().size());
        activity.tabLayout.getTabAt(0).select();
        idle();
        assertTrue(activity.homeFragment.isVisible());
        assertTrue(activity.travelFragment.isHidden());
    }

    @Test
    public void travelSubTabsShowTheCheckedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.travelFragment.getChildFragmentManager();
        assertTrue(fm.findFragmentByTag("ar").isVisible());
        assertTrue(fm.findFragmentByTag("google").isHidden());
        assertTrue(fm.findFragmentByTag("travel").isHidden());

        // Pairs each button with the tag it should show. For example, the first pass clicks
        // rb_travel_google and expects "google" visible and the starting "ar" hidden. "google"
        // then becomes the one expected hidden on the next pass.
        String[] tags = {"google", "travel", "ar"};
        int[] buttons = {R.id.rb_travel_google, R.id.rb_travel_live, R.id.rb_travel_hot};
        String before = "ar";
        for (int i = 0; i < tags.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            assertTrue(tags[i], fm.findFragmentByTag(tags[i]).isVisible());
            assertTrue(before, fm.findFragmentByTag(before).isHidden());
            before = tags[i];
        }
        // Under the default channel the live button stays visible, unlike in the next test.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rb_travel_live).getVisibility());
    }

    @Test
    public void liveOpenChannelHidesTheLiveTab() {
        // Writes the channel value into the app's meta-data before the activity is built, so the
        // value is already there when the screen sets up.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("line.smart.street").applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei_liveOpen");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rb_travel_live).getVisibility());
    }
}
