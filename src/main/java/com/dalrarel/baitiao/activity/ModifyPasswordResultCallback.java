/*
 * Handles the pay-password change reply for SetPasswordActivity with fastjson: state "success"
 * toasts success and finishes the screen, any other state shows the server message in a prompt
 * dialog.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

class ModifyPasswordResultCallback implements ResultCallback {
    final SetPasswordActivity activity;

    ModifyPasswordResultCallback(SetPasswordActivity objSetPwdActivity) {
        super();
        activity = objSetPwdActivity;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        JSONObject jObj = JSONObject.parseObject(response);
        String state = jObj.getString("state");
        // Comparing from the literal keeps a missing state field (null) on the failure branch
        // instead of throwing.
        if ("success".equals(state)) {
            Toast.makeText(activity, "支付密码修改成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            String message = jObj.getString("message");
            PromptDialog dialog = new PromptDialog(
                    activity, "提示");
            dialog.show();
            dialog.setContent(message);
        }
    }
}
