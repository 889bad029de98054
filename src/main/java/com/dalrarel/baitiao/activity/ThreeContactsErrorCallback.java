/*
 * Error handler for the contacts screen. It closes the loading dialog, then shows the given
 * message in a prompt dialog titled 提示.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class ThreeContactsErrorCallback
  implements ErrorMessageCallback
{
  final ThreeContactsActivity activity;

  ThreeContactsErrorCallback(ThreeContactsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void showError(String message)
  {
    // Dismissed first so the loading indicator does not stay up behind the prompt.
    this.activity.dismissLoadingDialog();
    PromptDialog promptDialog = new PromptDialog(this.activity, "提示");
    promptDialog.show();
    promptDialog.setContent(message);
  }
}
