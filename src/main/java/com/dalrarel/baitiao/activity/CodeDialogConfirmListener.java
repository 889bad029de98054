/*
 * Confirms the dialog shown after the phone-number check succeeds: with a valid phone field it
 * requests the SMS code and starts a 60-second countdown on the register screen, otherwise it
 * toasts a request to enter a phone number.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppUtils;

class CodeDialogConfirmListener implements PromptListener {
    final RegisterCodeCallback handler;

    CodeDialogConfirmListener(RegisterCodeCallback handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void negativeAction() {}

    @Override
    public void positiveAction() {
        if (AppUtils.isValidValue(handler.activity.phoneInput.getText().toString())) {
            handler.activity.requestSmsCode();

            // The countdown value and the button label both start at 60 so the text matches the
            // count before the first tick.
            handler.activity.countdown = 60;
            handler.activity.setGetCodeEnabled(false);
            handler.activity.getCodeButton.setText("验证:60s");
            handler.activity.startTimer();
        }
        else {
            Toast.makeText(handler.activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }
    }
}
