/*
 * Opens the login and search screens. goLogin starts from the application context, which has no
 * task of its own, so FLAG_ACTIVITY_NEW_TASK is required. goSearch starts SearchActivity for a
 * result under the caller's request code.
 */
package line.smart.street.utils;

import android.app.Activity;
import android.content.Intent;

import line.smart.street.App;
import line.smart.street.ui.activity.LoginActivity;
import line.smart.street.ui.activity.SearchActivity;

public class JumpUtils {
    public static void goLogin() {
        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public static void goSearch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SearchActivity.class), requestCode);
    }
}
