/*
 * Error callback for CreditCardConfirm requests: opens a PromptDialog with a notice title, then
 * sets the server's error message as its content.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class CreditCardErrorListener implements ErrorMessageCallback {
  final CreditCardConfirm activity;

  CreditCardErrorListener(CreditCardConfirm activity) {
    this.activity = activity;
  }

  @Override public void showError(String errorMessage) {
    PromptDialog promptDialog = new PromptDialog(activity, "提示");
    promptDialog.show();
    promptDialog.setContent(errorMessage);
  }
}
