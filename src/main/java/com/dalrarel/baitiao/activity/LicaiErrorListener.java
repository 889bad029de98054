/*
 * Shows an error reported to the Licai screen in a prompt dialog titled 提示; the dialog is shown
 * before its content is filled.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class LicaiErrorListener implements ErrorMessageCallback {
    final LicaiActivity activity;

    LicaiErrorListener(LicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(final String error) {
        PromptDialog mPromptDialog = new PromptDialog(activity, "提示");
        mPromptDialog.show();
        mPromptDialog.setContent(error);
    }
}
