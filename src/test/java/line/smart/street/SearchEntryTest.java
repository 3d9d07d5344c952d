/*
 * Checks the search entry on the main screen, whose visibility comes from the stored login info
 * and the is_city_free flag and is read again on each resume. With no stored user, a tap shows a
 * prompt whose confirm starts the login screen. A login with both fields filled stores the name
 * and password, and after that a tap starts the search screen for a result, which hands back its
 * keyword. Empty fields keep either screen open with a toast.
 */
package line.smart.street;

import static line.smart.street.TestLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import line.smart.street.ui.activity.LoginActivity;
import line.smart.street.ui.activity.SearchActivity;
import line.smart.street.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchEntryTest {
    /**
     * Login info whose config has isCharge 1; stored under logininfo it makes the entry show, as
     * the second test checks, unless is_city_free is also true.
     */
    static final String TOLL_LOGIN = "{\"userVo\":{\"config\":{\"isCharge\":1}}}";

    @Test
    public void signedOutSearchLeadsToLoginThenToTheSearchScreen() {
        // Written before the build so that the first resume already sees it and shows the entry.
        SPUtils.setParam("logininfo", TOLL_LOGIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.llSearch.getVisibility());

        main.llSearch.performClick();
        // Runs 500 ms of the main looper's clock so that work posted by the click, such as showing
        // the prompt, is done before the dialog is read.
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_comfirm).performClick();
        assertFalse(prompt.isShowing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the login screen is
        // built here from the recorded intent.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_username)).setText("traveller");
        ((EditText) loginActivity.findViewById(R.id.et_password)).setText("secret");
        loginActivity.findViewById(R.id.btn_login).performClick();
        // With both fields filled the login finishes itself, and the typed values become readable
        // through APPConfig.
        assertTrue(loginActivity.isFinishing());
        assertEquals("traveller", APPConfig.getUserName());
        assertEquals("secret", APPConfig.getUserPassword());

        // A user name is stored now, so the same tap starts the search screen for a result with
        // request code 200 instead of prompting.
        main.llSearch.performClick();
        idle();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(200, search.requestCode);

        SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        ((EditText) searchActivity.findViewById(R.id.et_keyword)).setText("黄山");
        searchActivity.findViewById(R.id.btn_search).performClick();
        assertTrue(searchActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(searchActivity).getResultCode());
        assertEquals("黄山", shadowOf(searchActivity).getResultIntent().getStringExtra("keyword"));
    }

    @Test
    public void entryShowsOnResumeOnlyForATollLoginWithoutCityFree() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, controller.get().llSearch.getVisibility());
        SPUtils.setParam("logininfo", TOLL_LOGIN);
        // Each pause and resume makes the activity read the preferences again: no login info gives
        // GONE, a toll login VISIBLE, and is_city_free then GONE again.
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().llSearch.getVisibility());
        SPUtils.setParam("is_city_free", true);
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().llSearch.getVisibility());
    }

    @Test
    public void emptyFieldsAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("traveller");
        login.findViewById(R.id.btn_login).performClick();
        assertFalse(login.isFinishing());
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        // An empty user name shows that the refused login stored nothing.
        assertEquals("", APPConfig.getUserName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        assertFalse(search.isFinishing());
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
    }
}
