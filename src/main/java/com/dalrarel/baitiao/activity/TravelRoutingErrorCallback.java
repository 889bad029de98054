/*
 * Error handler for the travel booking screen. It shows the given message in a prompt dialog
 * titled 提示, setting the content after the dialog is shown.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class TravelRoutingErrorCallback
  implements ErrorMessageCallback
{
  final TarvelRouingActivity activity;

  TravelRoutingErrorCallback(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void showError(String message)
  {
    PromptDialog promptDialog = new PromptDialog(this.activity, "提示");
    promptDialog.show();
    promptDialog.setContent(message);
  }
}
