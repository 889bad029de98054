/*
 * Hides the activity's loading indicator, then shows the error message in a prompt dialog titled
 * 提示.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ErrorDialogCallback implements ErrorMessageCallback {
	final PersonInfoCertificationAcitvity activity;

	ErrorDialogCallback(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;

	}


	@Override
	public void showError(String message) {
		activity.hideLoading();
		PromptDialog promptDialog = new PromptDialog(this.activity, "提示");
		promptDialog.show();
		// The content is set after show(), so the dialog is already visible when the message is
		// filled in.
		promptDialog.setContent(message);
	}
}
