package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network behind adcontroller; ads are not rebuilt. Once initialised with an app
 * id for the application, a load hands out a placeholder ad: a solid block of the asked size whose
 * first child is its close control. Not initialised, a load fails. Answers come later on the main
 * thread, as a network's would.
 */
public class AdNetwork {
    private static Context application;

    public interface AdListener {
        void onLoaded(View adView);

        void onError(String message);

        void onClosed();
    }

    public static void init(Context context, String appId) {
        application = context.getApplicationContext();
    }

    public static void load(Context context, String codeId, int widthPx, int heightPx, AdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (application == null || application != context.getApplicationContext()) {
            handler.post(() -> listener.onError("ad network not initialised"));
            return;
        }
        FrameLayout ad = new FrameLayout(context);
        ad.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
        ad.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> listener.onClosed());
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        handler.post(() -> listener.onLoaded(ad));
    }
}
