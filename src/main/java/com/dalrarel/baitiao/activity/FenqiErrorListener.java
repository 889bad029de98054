/*
 * Error callback for FenqiActivity requests: shows a PromptDialog with a notice title and sets the
 * server's error message as its content.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class FenqiErrorListener implements ErrorMessageCallback{
	final FenqiActivity activity;

	FenqiErrorListener(FenqiActivity activity){
		this.activity=activity;
	}
	@Override
	public void showError(String errorMessage) {
		PromptDialog promptDialog = new PromptDialog(activity, "提示");
		promptDialog.show();
		promptDialog.setContent(errorMessage);
	}

}
