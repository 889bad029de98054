/*
 * Error callback for FeqieduActivity that puts each error message into a prompt dialog titled 提示,
 * with no filtering or special cases.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class AlertErrorCallback implements ErrorMessageCallback {
    private final FeqieduActivity activity;

    AlertErrorCallback(FeqieduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String error_msg) {
        PromptDialog create_payment_dialog = new PromptDialog(activity, "提示");
        // The dialog is shown first, and the message is then set on the dialog that is already
        // visible.
        create_payment_dialog.show();
        create_payment_dialog.setContent(error_msg);
    }
}
