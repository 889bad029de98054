/*
 * Carries out the phone validation screen's two submit actions, selected by the message code. Code
 * 0 sends the stored phone, password and typed SMS code to the reset-password URL and hands the
 * reply to ValidPhoneLoginCallback. Code 1 sends the typed phone and code with the shared common
 * parameters to the bind-mobile URL and hands the reply to ValidPhoneVerifyCallback. Both check
 * their inputs first and show a toast instead of posting when a value is missing. Other codes do
 * nothing.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;

import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

class ValidPhoneHandler extends Handler {
    final ValidPhoneActivity activity;

    ValidPhoneHandler(ValidPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Read once before branching; both branches test this value for the SMS code check.
        String smscode = this.activity.validCodeEdit.getText().toString();
        if (msg.what == 0) {
            // Code 0 validates the activity's stored phone field, not the text box, because the
            // number was fixed when the code was sent.
            if (!AppUtils.isValidValue(this.activity.phone)) {
                this.activity.showToast("手机号码不能为空");
            } else if (!AppUtils.isValidValue(smscode)) {
                this.activity.showToast("验证码不能为空");
            } else {
                Map<String, String> param = new HashMap<String, String>();
                param.put("username", this.activity.phone);
                param.put("password", this.activity.password);
                param.put("code", smscode);
                JsonResponseHandler resp = new JsonResponseHandler(this.activity, false);
                resp.post(new ValidPhoneLoginCallback(this), this.activity.resetPasswordUrl, param);
            }

        } else if (msg.what == 1) {
            String phone = this.activity.phoneEdit.getText().toString();
            String code = this.activity.validCodeEdit.getText().toString();
            if (!AppUtils.isValidValue(phone)) {
                this.activity.showToast("手机号码不能为空");
            } else if (!AppUtils.isValidValue(smscode)) {
                this.activity.showToast("验证码不能为空");
            } else {
                Map<String, String> param = new HashMap<String, String>();
                param.put("username", this.activity.phoneEdit.getText().toString());
                param.put("code", code);
                // Common parameters are added only on the bind path, and the target URL is passed
                // in alongside the map.
                AppUtils.addCommonParams(param, this.activity.bindMobileUrl);
                JsonResponseHandler resp = new JsonResponseHandler(this.activity, false);
                resp.post(new ValidPhoneVerifyCallback(this), this.activity.bindMobileUrl, param);
            }

        }

    }


}
