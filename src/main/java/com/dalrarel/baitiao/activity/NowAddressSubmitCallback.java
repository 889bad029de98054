/*
 * Handles a successful identity submit by flagging SettingActivity for a login refresh, toasting
 * "提交成功" and logging the response; the body is not parsed.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class NowAddressSubmitCallback implements ResultCallback {
	final NowAddressActivity activity;

	NowAddressSubmitCallback(NowAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		SettingActivity.setNeedsLoginRefresh(true);
		ToastUtils2.showToast("提交成功");
		LogUtils.logError("提交成功");
		LogUtils.logError("data:" + data);
	}
}
