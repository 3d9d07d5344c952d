/*
 * Runs the travel tab's live list against StreetServer, started on the port of the app's
 * SERVER_URL metadata. The tests cover paging up to the page that reports no next one, and a
 * failed page being asked for again once the last row is bound again. They also cover the progress
 * dialog closing when the call fails with no server, and a row tap that prompts for login or, with
 * a stored user name, opens the player. The server field is shared with the @After method, so the
 * server left running is stopped even when an assertion fails.
 */
package line.smart.street.ui.fragment;

import static line.smart.street.TestLooper.idle;
import static line.smart.street.TestLooper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Paths;

import line.smart.street.MainActivity;
import line.smart.street.R;
import line.smart.street.net.data.DataResponse;
import line.smart.street.net.res.StreetResponse;
import line.smart.street.ui.activity.LoginActivity;
import line.smart.street.ui.activity.map.ShowLiveActivity;
import line.smart.street.ui.viewmodel.TravelViewModel;
import line.smart.street.utils.AppInfoUtils;
import line.smart.street.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import server.StreetServer;

@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    private HttpServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 closes the server at once without waiting for open exchanges, so the
            // next test can bind the same port.
            server.stop(0);
        }
    }

    /** Starts the server stand-in at the app's setting, then the app on its live tab. */
    private TravelFragment startLiveTab(boolean withServer) throws Exception {
        if (withServer) {
            // The port comes from the app's own setting so that its requests reach this server;
            // the data path is resolved against the working directory.
            server = StreetServer.start(URI.create(AppInfoUtils.metadata("SERVER_URL")).getPort(), Paths.get("stubs/server/streets.tsv"));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the live sub-tab brings up the live fragment, tagged travel inside the
        // fragment tagged travel; idle lets the switch take effect.
        activity.findViewById(R.id.rb_travel_live).performClick();
        idle();
        return (TravelFragment) activity.getSupportFragmentManager().findFragmentByTag("travel")
                .getChildFragmentManager().findFragmentByTag("travel");
    }

    @Test
    public void pagesComeFromTheServerUntilTheLast() throws Exception {
        TravelFragment fragment = startLiveTab(true);
        BaseQuickAdapter adapter = (BaseQuickAdapter) fragment.mTravelRecycle.getAdapter();
        waitUntil(() -> adapter.getItemCount() > 0);
        // The progress dialog shown for the first page must be closed once its rows arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, adapter.getItemCount());
        assertEquals("北京黄花城水长城02", name(adapter, 0));
        assertEquals("新疆天山天池", name(adapter, 9));

        // Scrolling to row 9 binds the last row, which makes the adapter ask for the next page.
        fragment.mTravelRecycle.scrollToPosition(9);
        waitUntil(() -> adapter.getItemCount() > 10);
        // With ten rows a page and twelve rows of this type in the file, the server serves page 2
        // from (2-1)*10 = 10 to min(20, 12) = 12, so two rows with hasNextPage false.
        assertEquals(12, adapter.getItemCount());
        assertEquals("西安奥体中心", name(adapter, 10));
        assertEquals("北京黄花城水长城03", name(adapter, 11));

        DataResponse<StreetResponse> last = new ViewModelProvider(fragment).get(TravelViewModel.class).byTypeStreetLiveData.getValue();
        assertFalse(last.getData().getPageInfo().isHasNextPage());
        fragment.mTravelRecycle.scrollToPosition(11);
        // Gives any background call real time to return, then looper time to deliver it;
        // assertSame below shows that no new response was posted.
        Thread.sleep(500);
        idle();
        assertSame(last, new ViewModelProvider(fragment).get(TravelViewModel.class).byTypeStreetLiveData.getValue());
        assertEquals(12, adapter.getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        TravelFragment fragment = startLiveTab(true);
        BaseQuickAdapter adapter = (BaseQuickAdapter) fragment.mTravelRecycle.getAdapter();
        waitUntil(() -> adapter.getItemCount() > 0);
        int port = server.getAddress().getPort();
        // With the server gone the page-2 call fails, and the view model's LiveData receives a
        // response whose data is null.
        server.stop(0);
        fragment.mTravelRecycle.scrollToPosition(9);
        TravelViewModel model = new ViewModelProvider(fragment).get(TravelViewModel.class);
        waitUntil(() -> model.byTypeStreetLiveData.getValue().getData() == null);

        server = StreetServer.start(port, Paths.get("stubs/server/streets.tsv"));
        // The last row is bound again, as when it comes back into view.
        adapter.notifyItemChanged(9);
        // Page 2 arriving shows that the failure left the adapter able to ask again.
        waitUntil(() -> adapter.getItemCount() > 10);
        assertEquals("西安奥体中心", name(adapter, 10));
    }

    @Test
    public void aFailedCallDismissesTheProgressDialog() throws Exception {
        TravelFragment fragment = startLiveTab(false);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // waitUntil does not fail on timeout, so the dialog state is asserted here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, fragment.mTravelRecycle.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowAsksForLoginOrOpensThePlayer() throws Exception {
        TravelFragment fragment = startLiveTab(true);
        // Waits for laid-out row views, not only data, because the clicks need a real row.
        waitUntil(() -> fragment.mTravelRecycle.getChildCount() > 0);
        TextView row = (TextView) fragment.mTravelRecycle.getChildAt(0);

        // No user name is stored yet, so the tap shows the login prompt, and cancel only closes
        // it.
        row.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_cancel).performClick();
        assertFalse(prompt.isShowing());
        row.performClick();
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_comfirm).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // With a user name stored, the tap opens the player with the row's name and broadcast URL.
        SPUtils.setParam("username", "traveller");
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("北京黄花城水长城02", intent.getStringExtra("name"));
        assertEquals("http://gcalic.v.myalicdn.com/gc/wgw02_1/index.m3u8?contentid=2820180516001", intent.getStringExtra("url"));

        ShowLiveActivity live = Robolectric.buildActivity(ShowLiveActivity.class, intent).setup().get();
        assertEquals("北京黄花城水长城02", ((TextView) live.findViewById(R.id.tv_name)).getText().toString());
        ShadowVideoView video = shadowOf((android.widget.VideoView) live.findViewById(R.id.video_view));
        assertEquals(intent.getStringExtra("url"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    private static String name(BaseQuickAdapter adapter, int position) {
        return ((StreetResponse.PageInfoBean.StreetBean) adapter.getData().get(position)).getName();
    }
}
