/*
 * Writes error and debug messages to Logcat under the single tag "street". The tests filter logs
 * by this tag.
 */
package line.smart.street.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "street";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
