package line.smart.street.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfoUtils {
    private static Context context;

    public static void init(Context context) {
        AppInfoUtils.context = context;
    }

    /**
     * The application meta-data string of that name from the manifest, or "" when it has none.
     */
    public static String metadata(String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
