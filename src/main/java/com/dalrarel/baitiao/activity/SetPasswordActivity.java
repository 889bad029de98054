/*
 * Takes a new trade password, typed twice, and sends it one of three ways chosen by the type
 * extra. onCreate reads type and the identity extras before initViews, because the title depends
 * on type. onClick checks the format, then the match, then branches on type. Both server branches
 * send the AppUtils.md5 hash, while the first-setting branch passes the plain password to
 * ChargeAdvanceActivity and closes this screen.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Trade password form: the new 6-digit password typed twice. The "type" extra picks what happens
 * with it:
 * none - first setting, confirmed by SMS on ChargeAdvanceActivity (type "1", pass);
 * "modify_pass" - forgotten password, sent with the name, ID number and code checked on
 * VaildIdentityActivity;
 * "reset_pass" - change after the old password was checked on TradeInputPassActivity.
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null when the extra is absent, which leads to the first-setting branch.
     */
    private String type;
    /**
     * realName, certNo and code are sent only in the modify_pass branch.
     */
    private String realName;
    private String certNo;
    private String code;

    private EditText passwordEdit;
    private EditText confirmEdit;

    /**
     * modify_pass posts to resetPayPasswordUrl and reset_pass posts to modifyPayPasswordUrl.
     */
    private final String resetPayPasswordUrl = String.format("%sapi-wallet-resetpaypassword", AppConstants.BASE_URL);
    private final String modifyPayPasswordUrl = String.format("%sapi-wallet-modifypaypassword", AppConstants.BASE_URL);

    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a window token, which comes from the focused view, so with no
        // focus nothing happens.
        if (getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(new FinishClickListener(this));
        // Touching the form's background hides the keyboard.
        findViewById(R.id.set_password_view).setOnTouchListener(new HideKeyboardTouchListener(this));
        findViewById(R.id.next_btn).setOnClickListener(this);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        passwordEdit = (EditText) findViewById(R.id.password);
        confirmEdit = (EditText) findViewById(R.id.confirm_password);
        if ("modify_pass".equals(type) || "reset_pass".equals(type)) {
            titleText.setText("修改交易密码");
        } else {
            titleText.setText("设定交易密码");
        }
    }

    @Override
    public void onClick(View v) {
        // The back button has its own listener, so only next_btn is handled here.
        if (v.getId() != R.id.next_btn) {
            return;
        }
        String password = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        // The whole string must be six digits: "123456" passes, while "12345", "1234567" and
        // "12345a" are refused.
        if (!password.matches("\\d{6}")) {
            Toast.makeText(this, "请输入6位数字交易密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared only after the format check, so the mismatch message appears only for a valid
        // six-digit entry.
        if (!password.equals(confirm)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        if ("modify_pass".equals(type)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("real_name", realName);
            params.put("cert_no", certNo);
            params.put("code", code);
            // Only the md5 hash of the password is sent.
            params.put("pay_password", AppUtils.md5(password));
            AppUtils.addCommonParams(params, resetPayPasswordUrl);
            new JsonResponseHandler(this, false).post(new ModifyPasswordSuccessCallback(this), resetPayPasswordUrl, params);
        } else if ("reset_pass".equals(type)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("pay_password", AppUtils.md5(password));
            AppUtils.addCommonParams(params, modifyPayPasswordUrl);
            new JsonResponseHandler(this, false).post(new ModifyPasswordResultCallback(this), modifyPayPasswordUrl, params);
        } else {
            // Any type other than the two above, including null, counts as a first setting.
            Intent intent = new Intent(this, ChargeAdvanceActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("pass", password);
            startActivity(intent);
            // Closed so that going back from the next screen does not return to this form.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password_activity);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            realName = intent.getStringExtra("real_name");
            certNo = intent.getStringExtra("cert_no");
            code = intent.getStringExtra("code");
        }
        // Runs after the extras are read, because the title depends on type.
        initViews();
    }
}
