/*
 * Error handler for the detail screen that shows the given message in a prompt dialog titled 提示.
 * It dismisses no loading dialog before doing so.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class TouziXQErrorCallback
  implements ErrorMessageCallback
{
  final TouziXQActivity activity;

  TouziXQErrorCallback(TouziXQActivity activity)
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
