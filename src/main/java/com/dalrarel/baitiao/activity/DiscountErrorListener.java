/*
 * Error callback for DiscountActivity requests: shows an untitled PromptDialog limited to its OK
 * button, with the server's error message as the text.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class DiscountErrorListener implements ErrorMessageCallback{
	final DiscountActivity activity;

	DiscountErrorListener(DiscountActivity activity){
		this.activity=activity;
	}

	@Override
	public void showError(String errorMessage) {
		PromptDialog promptDialog = new PromptDialog(activity, "");
		promptDialog.show();
		promptDialog.showOkOnly();
		promptDialog.setContent(errorMessage);
	}
	
	
}
