package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class BindCardErrorCallback implements ErrorMessageCallback {
	final BillActivity activity;

	BindCardErrorCallback(BillActivity paramBillActivity) {
		this.activity = paramBillActivity;
	}

	@Override
	public void showError(String paramString) {
		// Only this exact server message opens the bind-card prompt. Every other error shows
		// nothing.
		if ("用户标识信息不存在".equals(paramString)) {
			PromptDialog localPromptDialog = new PromptDialog(this.activity,
					"");
			localPromptDialog.show();
			localPromptDialog.setContent("还未绑卡，无账户信息");
			localPromptDialog.setCancelText("取消");
			localPromptDialog.setOkText("绑卡");
			localPromptDialog.setListener(new ConfirmDialogListener(this));
		}
	}
}
