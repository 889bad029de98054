/*
 * Runs when the user confirms the send-code dialog. If the phone box is not empty, it requests the
 * SMS with type "1" for binding or "2" otherwise. It then disables the get-code button, shows 60
 * seconds and starts the countdown. An empty box produces only a toast asking for a phone number.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppUtils;

class ValidPhoneSendDialogCallback implements PromptListener {
    final ValidPhoneSendCallback parent;

    ValidPhoneSendDialogCallback(ValidPhoneSendCallback parent) {
        this.parent = parent;
    }


    @Override
    public void positiveAction() {
        if (AppUtils.isValidValue(this.parent.activity.phoneEdit.getText().toString())) {
            if (this.parent.activity.bindPhoneFlag) {
                // Only the bind path copies the checked number into the activity's phone field,
                // which ValidPhoneHandler's code 0 path later sends.
                this.parent.activity.phone = this.parent.phone;
                this.parent.activity.sendSmsCode("1");
            } else {
                this.parent.activity.sendSmsCode("2");
            }

            // The countdown state is set up right after the send request is made, without waiting
            // for its reply. The button text matches the starting count of 60.
            this.parent.activity.countdown = 60;
            this.parent.activity.setGetCodeEnabled(false);
            this.parent.activity.getCodeButton.setText("验证:" + 60 + "s");
            this.parent.activity.startCountdown();
        } else {
            Toast.makeText(this.parent.activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void negativeAction() {
    }
}
