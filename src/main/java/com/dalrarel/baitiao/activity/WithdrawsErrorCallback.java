/*
 * Shows an error message for WithdrawsSuccessActivity in a new PromptDialog with a fixed title.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;

class WithdrawsErrorCallback
    implements ErrorMessageCallback
{
    final WithdrawsSuccessActivity activity;

    WithdrawsErrorCallback(WithdrawsSuccessActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void showError(String message)
    {
        com.dalrarel.baitiao.dialog.PromptDialog promptDialog = new com.dalrarel.baitiao.dialog.PromptDialog(activity, "\u63D0\u793A");
        // Each call builds a fresh dialog, so several errors open several dialogs.
        promptDialog.show();
        promptDialog.setContent(message);
    }
}
