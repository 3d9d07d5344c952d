/*
 * Shows short toasts through the context stored by init. Because the stored context starts as
 * null, show must only be called after init.
 */
package line.smart.street.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context context) {
        ToastUtils.context = context;
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
