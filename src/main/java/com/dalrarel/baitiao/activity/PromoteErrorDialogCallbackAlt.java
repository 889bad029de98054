/*
 * Behaves exactly like PromoteErrorDialogCallback: a PromptDialog titled "提示" is shown, then
 * filled with the error text.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class PromoteErrorDialogCallbackAlt implements ErrorMessageCallback{
    final PromoteActivity activity;
    PromoteErrorDialogCallbackAlt(PromoteActivity activity){
        this.activity = activity;
    }
    public void showError(String error){
        PromptDialog promptDialog = new PromptDialog(activity,"提示");
        promptDialog.show();
        promptDialog.setContent(error);
    }
}
