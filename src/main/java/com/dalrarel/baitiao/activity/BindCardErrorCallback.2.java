/*
 * Reports any request error with a fixed payment-link failure toast, ignoring desc, then dismisses
 * the activity's loading indicator.
 */
package com.dalrarel.baitiao.activity;

class BindCardErrorCallback implements ErrorMessageCallback {
	final BindCardActivity activity;

	BindCardErrorCallback(BindCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void showError(String desc) {
		ToastUtils2.showToast("请求支付链接失败，请稍后再试");
		activity.dismissLoading();
	}
}
