/*
 * Shows a server error message from the bank card detail screen in a prompt dialog with a fixed
 * title.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class BankCardErrorHandler implements ErrorMessageCallback {
    final bankCardDetailActivity activity;

    BankCardErrorHandler(bankCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        PromptDialog dialog = new PromptDialog(this.activity, "提示");
        dialog.show();
        dialog.setContent(message);
    }
}
