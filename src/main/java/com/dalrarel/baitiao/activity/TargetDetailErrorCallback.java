/*
 * When the target detail request fails, shows the message in a prompt dialog; the screen's fields
 * keep whatever they held.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class TargetDetailErrorCallback implements ErrorMessageCallback
{
    final TargetDetailInfoActivity activity;

    TargetDetailErrorCallback(TargetDetailInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void showError(String message)
    {
        PromptDialog promptDialog = new PromptDialog(activity, "提示");
        promptDialog.show();
        promptDialog.setContent(message);
    }
}
