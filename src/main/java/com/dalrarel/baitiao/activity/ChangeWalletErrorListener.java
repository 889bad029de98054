/*
 * Error callback for the change-wallet screen that shows the message in a PromptDialog titled "提示"
 * (notice), setting the content after show().
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ChangeWalletErrorListener implements ErrorMessageCallback {
    final ChangeWalletActivity activity;

    ChangeWalletErrorListener(ChangeWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        PromptDialog dialog = new PromptDialog(this.activity, "提示");
        dialog.show();
        dialog.setContent(message);
    }
}
