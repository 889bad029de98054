/*
 * Shows a reply-list request error in a prompt dialog titled "提示". The message is set after the
 * dialog is shown.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class MoreReplyErrorCallback implements ErrorMessageCallback{

	final MoreReplyListActivity activity;

	MoreReplyErrorCallback(MoreReplyListActivity moreReplyActivity) {
		activity = moreReplyActivity;
	}

	@Override
	public void showError(String message) {
		PromptDialog dialog = new PromptDialog(activity, "提示");
		dialog.show();
		dialog.setContent(message);
	}

}
