/*
 * Shows a wallet request error in a PromptDialog titled "提示", opening the dialog before setting
 * the error text as its content.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class MyWalletErrorCallback implements ErrorMessageCallback {
	final MyWalletActivity activity;

	MyWalletErrorCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showError(String desc) {
		PromptDialog dialog = new PromptDialog(
				activity, "提示");
		dialog.show();
		dialog.setContent(desc);
	}
}
