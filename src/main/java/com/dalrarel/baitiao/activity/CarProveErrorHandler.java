/*
 * Handles a failed car proof request by first ending the activity's loading state and then showing
 * the error message in a prompt dialog.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class CarProveErrorHandler implements ErrorMessageCallback {
    final CarProveActivity activity;

    CarProveErrorHandler(CarProveActivity carProveActivity) {
        this.activity = carProveActivity;
    }

    @Override
    public void showError(String message) {
        // Dismissing the loading dialog first keeps it from staying on screen over the prompt
        // after the request has failed.
        this.activity.dismissLoading();
        PromptDialog dialog = new PromptDialog(this.activity, "提示");
        dialog.show();
        dialog.setContent(message);
    }
}
