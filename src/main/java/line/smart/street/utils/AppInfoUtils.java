package line.smart.street.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    private static Context context;

    /**
     * Must run before metadata; the context is kept for the life of the process.
     */
    public static void init(Context context) {
        AppInfoUtils.context = context;
    }

    /**
     * The application meta-data string of that name from the manifest, or "" when it has none of that name.
     */
    public static String metadata(String name) {
        // Reads the manifest on every call, with nothing cached.
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
