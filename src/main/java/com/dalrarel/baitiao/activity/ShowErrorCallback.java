/*
 * Error callback for the personal-info screen: hides the loading indicator, then shows the error
 * text in a prompt dialog with a notice title.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ShowErrorCallback implements ErrorMessageCallback {
    final RiskPersonalInfoActivity activity;

    ShowErrorCallback(RiskPersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showError(String error) {
        activity.dismissLoading();
        PromptDialog dialog = new PromptDialog(activity, "提示");
        dialog.show();
        dialog.setContent(error);
    }
}
