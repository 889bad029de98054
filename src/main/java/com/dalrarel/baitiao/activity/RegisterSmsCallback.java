/*
 * Reacts to the reply of the code request.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * A refused code request stops the countdown, gives the button back and shows the reason.
 */
class RegisterSmsCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String resp) {
        JSONObject json = JSONObject.parseObject(resp);
        // A missing state also counts as refused. A success reply leaves the countdown running.
        if (!"success".equals(json.getString("state"))) {
            activity.stopTimer();
            // Setting 0 makes updateCountdown take its reset branch: the button is enabled and
            // labelled 重新获取.
            activity.countdown = 0;
            activity.updateCountdown();
            PromptDialog dialog = new PromptDialog(activity, "提示");
            dialog.show();
            dialog.setContent(json.getString("message"));
            dialog.showOkOnly();
        }
    }
}
