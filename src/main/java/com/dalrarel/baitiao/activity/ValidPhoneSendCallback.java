/*
 * Handles the check on whether a phone number is free. If the state is "success", it shows a
 * confirmation dialog naming the number the code will go to. Otherwise it shows a toast saying the
 * number is already registered.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ValidPhoneSendCallback implements ResultCallback {
    final ValidPhoneActivity activity;
    /**
     * The number that was checked; it is shown in the dialog and handed on to the send step.
     */
    final String phone;

    ValidPhoneSendCallback(ValidPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }


    @Override
    public void displayResult(int code, String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            String state = json.getString("state");
            if ("success".equals(state)) {
                PromptDialog dialog = new PromptDialog(this.activity, "我们将发送验证码到:", this.phone, "提示");
                // The listener is attached before show, so a tap right after the dialog appears is
                // still handled.
                dialog.setListener(new ValidPhoneSendDialogCallback(this));
                dialog.show();
            } else {
                Toast.makeText(this.activity, "该号码已被注册", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
