/*
 * Shows an error message reported to the add-friends screen in a prompt dialog titled 提示 that
 * belongs to that activity.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class AddFriendsErrorListener implements ErrorMessageCallback {
    final ActivityAddFriends activity;

    AddFriendsErrorListener(ActivityAddFriends activity) {
        this.activity = activity;
    }

    @Override
    public void showError(final String error) {
        PromptDialog mPromptDialog = new PromptDialog(this.activity, "提示");
        // The dialog is shown first, and the message is then placed into the visible dialog.
        mPromptDialog.show();
        mPromptDialog.setContent(error);
    }
}
