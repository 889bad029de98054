/*
 * Shows a network error from the love request in a PromptDialog titled "提示", built on the
 * adapter's context.
 */
package com.dalrarel.baitiao.adapter;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class GroupMemberErrorListener implements ErrorMessageCallback {
    final GroupMemberAdapter outer;

    GroupMemberErrorListener(GroupMemberAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void showError(String errorMessage) {
        PromptDialog promptDialog = new PromptDialog(outer.context, "提示");
        promptDialog.show();
        // The message is set after show, on the already-visible dialog.
        promptDialog.setContent(errorMessage);
    }
}
