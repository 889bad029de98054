package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ProductInfoErrorCallback implements ErrorMessageCallback {
	final ProductInfoActivity activity;

	ProductInfoErrorCallback(ProductInfoActivity paramProductInfoActivity) {
		this.activity = paramProductInfoActivity;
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
