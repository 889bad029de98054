/*
 * Handles errors from the identity screen's upload and submit requests by closing the loading
 * indicator and showing the error text in a PromptDialog titled "提示".
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class NowAddressErrorCallback implements ErrorMessageCallback {
	final NowAddressActivity activity;

	NowAddressErrorCallback(NowAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showError(String desc) {
		activity.dismissLoading();
		PromptDialog dialog = new PromptDialog(activity, "提示");
		dialog.show();
		dialog.setContent(desc);
	}
}
