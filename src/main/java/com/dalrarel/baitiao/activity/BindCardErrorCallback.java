/*
 * Handles request errors on the bill screen. Only the exact message "用户标识信息不存在" opens a prompt
 * offering to bind a card, and its buttons go to ConfirmDialogListener. Any other message is
 * dropped without a dialog.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class BindCardErrorCallback implements ErrorMessageCallback {
	final BillActivity activity;

	BindCardErrorCallback(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showError(String message) {
		if ("用户标识信息不存在".equals(message)) {
			PromptDialog promptDialog = new PromptDialog(this.activity,
					"");
			promptDialog.show();
			promptDialog.setContent("还未绑卡，无账户信息");
			promptDialog.setCancelText("取消");
			promptDialog.setOkText("绑卡");
			promptDialog.setListener(new ConfirmDialogListener(this));
		}
	}
}
