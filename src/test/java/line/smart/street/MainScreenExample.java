/*
 * Builds the main screen through its lifecycle, then polls the looper until the live list inside
 * the travel tab holds rows from the server. It prints the selected top tab, the checked travel
 * sub-tab, the row count and each row's name. It then draws the whole window into a bitmap, saves
 * it as a PNG and takes the activity down. Native graphics mode is what lets the draw produce real
 * pixels.
 */
package line.smart.street;

import static line.smart.street.TestLooper.waitUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.FileOutputStream;

import line.smart.street.net.res.StreetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does a device's part for the app under Robolectric, against the server stand-in that
 * the README's start command runs. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenExample {

    @Test
    public void run() throws Exception {
        // setup() runs create, start and resume and makes the window visible, so the fragments and
        // views exist and have a size before they are read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView live = activity.travelFragment.getChildFragmentManager().findFragmentByTag("travel").getView().findViewById(R.id.rv_ar);
        BaseQuickAdapter adapter = (BaseQuickAdapter) live.getAdapter();
        // waitUntil gives up quietly after 100 rounds of a 50 ms sleep plus 500 ms of looper time,
        // so without a server the output just shows zero rows.
        waitUntil(() -> adapter.getItemCount() > 0);

        System.out.println("tab: " + activity.tabLayout.getTabAt(activity.tabLayout.getSelectedTabPosition()).getText());
        RadioGroup subTabs = activity.findViewById(R.id.rg_main_menu);
        System.out.println("travel sub-tab: " + ((RadioButton) activity.findViewById(subTabs.getCheckedRadioButtonId())).getText());
        System.out.println("live rows from the server: " + adapter.getItemCount());
        for (Object row : adapter.getData()) {
            System.out.println("  " + ((StreetResponse.PageInfoBean.StreetBean) row).getName());
        }

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and FileOutputStream throws if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
        controller.pause().stop().destroy();
    }
}
