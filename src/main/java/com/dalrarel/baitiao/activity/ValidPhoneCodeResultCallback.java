/*
 * Handles the reply to a phone-code request on the phone validation screen. On success it resets
 * the countdown to 60 seconds and starts it. On failure it stops the countdown, re-enables the
 * get-code button and shows the server message in an OK-only dialog.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ValidPhoneCodeResultCallback implements ResultCallback {
    final ValidPhoneActivity activity;

    ValidPhoneCodeResultCallback(ValidPhoneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            String state = json.getString("state");
            if ("success".equals(state)) {
                // The count must be set before startCountdown, because the tick task decrements
                // whatever value it finds.
                this.activity.countdown = 60;
                this.activity.startCountdown();
            } else {
                String message = json.getString("message");
                this.activity.stopCountdown();
                // Re-enabling lets the user ask for a code again at once, without waiting for a
                // countdown.
                this.activity.setGetCodeEnabled(true);
                PromptDialog dialog = new PromptDialog(this.activity, "提示");
                dialog.show();
                dialog.setContent(message);
                dialog.showOkOnly();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
