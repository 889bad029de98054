/*
 * Reports a request error on the marriage proof screen. It hides the progress indicator, then
 * shows the message in a prompt dialog titled "提示"; the content is set after show.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class MarriageErrorCallback implements ErrorMessageCallback{

	final MarrigeProveActivity activity;

	MarriageErrorCallback(MarrigeProveActivity marrigeProveActivity) {
		activity = marrigeProveActivity;
	}

	@Override
	public void showError(String message) {
		activity.dismissProgress();
		PromptDialog dialog = new PromptDialog(activity, "提示");
		dialog.show();
		dialog.setContent(message);
	}

}
