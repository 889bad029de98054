/*
 * On a request error, hides the activity's progress indicator, then shows a PromptDialog with a
 * fixed title whose content is the error text passed in.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class IncomeProveErrorCallback implements ErrorMessageCallback {
    final IncomeProveActivity activity;
    IncomeProveErrorCallback(IncomeProveActivity incomeProveActivity) {
        this.activity = incomeProveActivity;
    }
    @Override
    public void showError(String data) {
        activity.dismissProgress();
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        promptDialog.setContent(data);
    }
}
