/*
 * Drives sign-up through three requests. checkPhone checks the number locally and asks the server
 * whether it exists, handing the checked number to RegisterCodeCallback. requestSmsCode asks for
 * the code, and RegisterSmsCallback undoes the countdown if the request is refused. submit posts
 * the number, password and code to RegisterResponseHandler. The countdown lives in the countdown
 * field and in countdownTask, scheduled on timerHandler, and the package-private members are
 * shared with these helper classes.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up with a phone number: the number is checked as still free, a code is sent to it after the
 * user confirms, and the number, password and code then create the account.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    EditText phoneInput;
    EditText passwordInput;
    private EditText codeInput;
    /**
     * Package-private so the callbacks and the countdown can enable the button and change its
     * label.
     */
    Button getCodeButton;

    /** Server message of a failed sign-up, shown by timerHandler on message 3. */
    String mobileText;
    /**
     * Seconds left before a new code may be requested. With 60, updateCountdown shows "验证:60s".
     */
    int countdown = 60;

    /** Runs the code countdown; message 3 reports a failed sign-up and 6 a finished one. */
    Handler timerHandler = new RegisterTimerHandler(this);
    /**
     * Only runs when startTimer posts it on timerHandler, and stopTimer removes it again.
     */
    private Runnable countdownTask = new CountdownTask(this);

    private final String existMobileUrl = String.format("%sapi-register-existmobile", AppConstants.BASE_URL);
    private final String smsSendUrl = String.format("%sapi-sms-send", AppConstants.BASE_URL);
    private final String registerUrl = String.format("%sapi-register-dorun", AppConstants.BASE_URL);

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.phone);
        passwordInput = (EditText) findViewById(R.id.password);
        codeInput = (EditText) findViewById(R.id.vaild_code);
        getCodeButton = (Button) findViewById(R.id.get_code);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.register_submit_btn).setOnClickListener(this);
    }

    /**
     * Sends the sign-up code (type 1) to the typed number.
     */
    final void requestSmsCode() {
        Map<String, String> params = new HashMap<String, String>();
        // The number is read from the field again when the code is sent, not taken from the value
        // checkPhone tested.
        params.put("mobile", phoneInput.getText().toString());
        params.put("type", "1");
        AppUtils.addCommonParams(params, smsSendUrl);
        new JsonResponseHandler(this, false).post(new RegisterSmsCallback(this), smsSendUrl, params);
    }

    final void setGetCodeEnabled(boolean enabled) {
        getCodeButton.setEnabled(enabled);
    }

    final void startTimer() {
        // Schedules a single run of countdownTask one second from now, and calling it twice queues
        // two runs.
        timerHandler.postDelayed(countdownTask, 1000);
    }

    final void stopTimer() {
        // Removes only pending runs of countdownTask. Messages 3 and 6 on timerHandler stay
        // queued.
        timerHandler.removeCallbacks(countdownTask);
    }

    /**
     * Shows the seconds left; at 0 the button is offered again for a new code.
     */
    final void updateCountdown() {
        // At 0 the button is enabled and labelled 重新获取. At 42 it shows "验证:42s". A negative value
        // leaves the label unchanged.
        if (countdown == 0) {
            setGetCodeEnabled(true);
            getCodeButton.setText("重新获取");
        } else if (countdown > 0) {
            getCodeButton.setText(String.format("验证:%ss", countdown));
        }
    }

    private void showToast(String text) {
        // Uses the application context, so the toast is not tied to this screen.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void checkPhone() {
        String phone = phoneInput.getText().toString();
        if (!AppUtils.isValidValue(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", phone);
        new JsonResponseHandler(this, false).post(new RegisterCodeCallback(this, phone), existMobileUrl, params);
    }

    private void submit() {
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        String code = codeInput.getText().toString();
        // The fields are checked in order, and only the first empty one is reported.
        if (!AppUtils.isValidValue(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        if (!AppUtils.isValidValue(password)) {
            showToast("密码不能为空");
            return;
        }
        if (!AppUtils.isValidValue(code)) {
            showToast("验证码不能为空");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", phone);
        params.put("password", password);
        params.put("code", code);
        AppUtils.addCommonParams(params, registerUrl);
        // The code is sent as typed, with no length or format check.
        new JsonResponseHandler(this, false).post(new RegisterResponseHandler(this), registerUrl, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.get_code) {
            checkPhone();
        } else if (v.getId() == R.id.register_submit_btn) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the screen is torn down, so no queued tick runs on a
        // destroyed screen.
        stopTimer();
        super.onDestroy();
    }
}
