/*
 * On the login button, reads the trimmed user name and password. If either is empty, it shows a
 * toast and stays. Otherwise it stores both in preferences under "username" and "userpassword" and
 * closes.
 */
package line.smart.street.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import line.smart.street.R;
import line.smart.street.base.BaseActivity;
import line.smart.street.ui.viewmodel.BaiduStreetModel;
import line.smart.street.utils.SPUtils;
import line.smart.street.utils.ToastUtils;

public class LoginActivity extends BaseActivity<BaiduStreetModel> {

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle bundle) {
        EditText userName = findViewById(R.id.et_username);
        EditText password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String name = userName.getText().toString().trim();
            String pwd = password.getText().toString().trim();
            // Trimming comes first, so input made only of spaces counts as empty.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入用户名和密码");
                return;
            }
            SPUtils.setParam("username", name);
            SPUtils.setParam("userpassword", pwd);
            // No result is set. Callers read the stored values rather than an intent.
            finish();
        });
    }
}
