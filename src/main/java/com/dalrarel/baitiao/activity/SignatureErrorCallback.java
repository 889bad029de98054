package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

/**
 * Closes the loading dialog, then shows the server's message in a prompt.
 */
class SignatureErrorCallback implements ErrorMessageCallback {
    final SignatureActivity activity;

    SignatureErrorCallback(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        activity.hideLoading();
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        promptDialog.setContent(message);
    }
}
