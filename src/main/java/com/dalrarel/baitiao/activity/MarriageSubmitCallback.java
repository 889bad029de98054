/*
 * Handles the reply to the marriage data submission. It tells SettingActivity to refresh login
 * data, shows a success toast and logs the response, without checking status.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class MarriageSubmitCallback implements ResultCallback{

	final MarrigeProveActivity activity;

	MarriageSubmitCallback(MarrigeProveActivity marrigeProveActivity) {
		activity = marrigeProveActivity;
	}

	@Override
	public void displayResult(int status, String data) {
		SettingActivity.setNeedsLoginRefresh(true);
		ToastUtils2.showToast("提交成功");
		LogUtils.logError("提交成功");
		LogUtils.logError("data:" + data);
	}

}
