/*
 * Handles the server reply to a password check on the trade-password screen. On a "success" state,
 * it opens the set-password screen in reset mode and closes the current one. Otherwise it shows
 * the server message in a dialog offering retry or forgot-password.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

class ForgetPassResultCallback implements ResultCallback {
    final TradeInputPassActivity activity;

    ForgetPassResultCallback(TradeInputPassActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        // The fastjson parse runs outside any try block, so a malformed reply throws from here.
        JSONObject tData = JSONObject.parseObject(resp);
        String tState = tData.getString("state");
        if ("success".equals(tState)) {
            Intent model = new Intent(this.activity, SetPasswordActivity.class);
            model.putExtra("type", "reset_pass");
            this.activity.startActivity(model);
            // Finishing after starting the reset screen keeps the password-entry screen off the
            // back stack.
            this.activity.finish();
        } else {
            String message = tData.getString("message");
            PromptDialog dialogs = new PromptDialog(this.activity, "");
            dialogs.show();
            // The cancel button is set to retry and OK to forgot-password; the listener maps them
            // to negativeAction and positiveAction.
            dialogs.setCancelText("重试");
            dialogs.setOkText("忘记密码");
            dialogs.setContent(message);
            dialogs.setListener(new ForgetPassDialogCallback(this));
        }
    }
}
