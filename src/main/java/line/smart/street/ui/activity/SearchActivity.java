/*
 * On the search button, trims the typed keyword. If anything is left, the activity finishes with
 * RESULT_OK. Empty input shows a toast and keeps the screen open. JumpUtils.goSearch starts it
 * under the caller's request code.
 */
package line.smart.street.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import line.smart.street.R;
import line.smart.street.base.BaseActivity;
import line.smart.street.ui.viewmodel.BaiduStreetModel;
import line.smart.street.utils.ToastUtils;

/**
 * Returns the keyword under "keyword" in its result.
 */
public class SearchActivity extends BaseActivity<BaiduStreetModel> {

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle bundle) {
        EditText keywordView = findViewById(R.id.et_keyword);
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            String keyword = keywordView.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入关键词");
                return;
            }
            // Leaving by back instead gives the default RESULT_CANCELED with no data.
            setResult(RESULT_OK, new Intent().putExtra("keyword", keyword));
            finish();
        });
    }
}
