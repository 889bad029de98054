/*
 * Shows the given error message in a prompt dialog titled 提示, setting the content only after the
 * dialog is shown; no loading state is changed.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class PostDetailErrorCallback implements ErrorMessageCallback {
	final PostDetailActivity activity;

	PostDetailErrorCallback(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showError(String message) {
		PromptDialog promptDialog = new PromptDialog(this.activity, "提示");
		promptDialog.show();
		promptDialog.setContent(message);
	}
}
