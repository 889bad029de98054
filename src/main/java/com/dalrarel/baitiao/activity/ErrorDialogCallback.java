package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ErrorDialogCallback implements ErrorMessageCallback {
	final PersonInfoCertificationAcitvity activity;

	ErrorDialogCallback(PersonInfoCertificationAcitvity paramPersonInfoCertificationAcitvity) {
		this.activity = paramPersonInfoCertificationAcitvity;

	}


	@Override
	public void showError(String paramString) {
		// The loading indicator is hidden before the dialog appears. The content is set after
		// show().
		activity.hideLoading();
		PromptDialog localPromptDialog = new PromptDialog(this.activity, "提示");
		localPromptDialog.show();
		localPromptDialog.setContent(paramString);
	}
}
