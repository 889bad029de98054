/*
 * Handles the phone-number check before an SMS code is sent: on state success it shows a confirm
 * dialog naming the phone, whose CodeDialogConfirmListener then requests the code; any other state
 * toasts that the number is already registered.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeCallback implements ResultCallback {
    final RegisterActivity activity;
    final String phone;

    RegisterCodeCallback(RegisterActivity activity, String phone) {
        super();
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        System.out.print("---------" + response);
        try {
            JSONObject jObj = new JSONObject(response);
            String stateStr = jObj.getString("state");
            if ("success".equals(stateStr)) {
                PromptDialog dialog = new PromptDialog(activity, "我们将发送验证码到:", phone,
                        "提示");
                dialog.setListener(new CodeDialogConfirmListener(this));
                dialog.show();
            }
            else {
                Toast.makeText(activity, "该号码已被注册", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so the user sees neither a dialog nor a toast.
            e.printStackTrace();
        }
    }
}
