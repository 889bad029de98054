/*
 * A second error callback for the insurance screen with the same behavior as the first: it shows
 * the error text in a PromptDialog under a fixed title.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class InsuranceSecondErrorCallback implements ErrorMessageCallback {
    final InsuranceActivity activity;
    InsuranceSecondErrorCallback(InsuranceActivity insuranceActivity) {
        this.activity = insuranceActivity;
    }
    @Override
    public void showError(String data) {
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        promptDialog.setContent(data);
    }
}
