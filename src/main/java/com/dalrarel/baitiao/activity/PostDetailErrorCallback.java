package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class PostDetailErrorCallback implements ErrorMessageCallback {
	final PostDetailActivity activity;

	PostDetailErrorCallback(PostDetailActivity paramPostDetailActivity) {
		this.activity = paramPostDetailActivity;
	}

	@Override
	public void showError(String paramString) {
		// Shows the server message as given. The message is set after show(), and the dialog is
		// not dismissed here.
		PromptDialog localPromptDialog = new PromptDialog(this.activity, "提示");
		localPromptDialog.show();
		localPromptDialog.setContent(paramString);
	}
}
