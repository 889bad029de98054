/*
 * Error callback for the charge-advance screen that resets the code request: it stops the
 * countdown, re-enables the button labelled "获取" (get), then shows the message in a PromptDialog.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ChargeAdvanceErrorListener implements ErrorMessageCallback {
    final ChargeAdvanceActivity activity;

    ChargeAdvanceErrorListener(ChargeAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        this.activity.stopCountdown();
        this.activity.getCodeButton.setEnabled(true);
        this.activity.getCodeButton.setText("获取");
        PromptDialog dialog = new PromptDialog(this.activity, "提示");
        dialog.show();
        dialog.setContent(message);
    }
}
