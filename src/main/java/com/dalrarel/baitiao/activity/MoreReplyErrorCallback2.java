/*
 * Shows any request error from MoreReplyListActivity in a PromptDialog titled "提示", with the error
 * text as its content.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class MoreReplyErrorCallback2 implements ErrorMessageCallback {
	final MoreReplyListActivity activity;

	MoreReplyErrorCallback2(MoreReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showError(String desc) {
		PromptDialog dialog = new PromptDialog(activity, "提示");
		dialog.show();
		dialog.setContent(desc);
	}
}
