/*
 * Parses a bank-card binding reply, shows a success or failure toast, hides the owning activity's
 * loading indicator and, on success, opens the payment screen.
 */
package com.dalrarel.baitiao.activity;

class BindCardResultCallback implements ResultCallback {
	final BindCardActivity activity;

	BindCardResultCallback(BindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		JSONObject jsonObject = JSONObject.parseObject(data);
		// Only the string code "1" counts as success; any other code takes the failure branch.
		if (jsonObject.getString("code").equals("1")) {
			ToastUtils2.showToast("添加银行卡成功");
			activity.dismissLoading();
			// The application context is used to build the intent, while the activity starts it.
			Intent intent = new Intent(activity.getApplicationContext(), PaymentActivity.class);
			activity.startActivity(intent);
		} else {
			ToastUtils2.showToast("添加银行卡失败");
			activity.dismissLoading();
		}

	}
}
