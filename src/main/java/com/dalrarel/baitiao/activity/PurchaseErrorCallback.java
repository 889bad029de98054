/*
 * Shows the message of a failed plan request in a 提示 prompt on the purchase screen. The amount
 * field and the product list keep whatever they held before.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class PurchaseErrorCallback implements ErrorMessageCallback {
    final PurchaseActivity activity;

    PurchaseErrorCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        promptDialog.setContent(message);
    }
}
