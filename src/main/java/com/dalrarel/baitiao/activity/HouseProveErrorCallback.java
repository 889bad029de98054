/*
 * Error callback for HouseProveActivity requests: it hides the loading indicator first, then shows
 * the error message in a prompt dialog titled 提示.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class HouseProveErrorCallback implements ErrorMessageCallback {
    private final HouseProveActivity activity;

    HouseProveErrorCallback(HouseProveActivity houseProveActivity) {
        activity = houseProveActivity;
    }

    @Override
    public void showError(String error_msg) {
        activity.hideLoading();
        PromptDialog offLineDialog = new PromptDialog(activity, "提示");
        offLineDialog.show();
        offLineDialog.setContent(error_msg);
    }
}
