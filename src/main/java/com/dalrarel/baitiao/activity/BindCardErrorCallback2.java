/*
 * When a verification-code request fails on the bank card binding screen, stops the countdown,
 * re-enables the get-code button with its label restored, and shows the server message in a
 * prompt.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class BindCardErrorCallback2 implements ErrorMessageCallback {
    final BindBankCardActivity activity;

    BindCardErrorCallback2(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        activity.stopCountdown();
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setText("获取");
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        // styleOkOnly and setContent run after show, so they change the dialog once it is
        // displayed, leaving only an OK button.
        promptDialog.styleOkOnly();
        promptDialog.setContent(message);
    }
}
