package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;

class WithdrawsErrorCallback
    implements ErrorMessageCallback
{
    final WithdrawsSuccessActivity activity;

    WithdrawsErrorCallback(WithdrawsSuccessActivity withdrawssuccessactivity)
    {
        activity = withdrawssuccessactivity;
    }

    /**
     * Every call opens a new prompt dialog, so repeated errors stack separate dialogs.
     */
    @Override
    public void showError(String message)
    {
        com.dalrarel.baitiao.dialog.PromptDialog promptdialog = new com.dalrarel.baitiao.dialog.PromptDialog(activity, "\u63D0\u793A");
        promptdialog.show();
        promptdialog.setContent(message);
    }
}
