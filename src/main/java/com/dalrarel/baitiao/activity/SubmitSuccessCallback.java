/*
 * After a successful certification submit, flags SettingActivity for a login refresh, toasts
 * success and parses the returned customer data into the activity. It then stores wallet_status,
 * pkIndivcust and shiming in preferences, opens IdentityCertificationAcitvity and finishes the
 * current screen. The status argument is not read.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.CustomIn;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class SubmitSuccessCallback implements ResultCallback {
	final PersonInfoCertificationAcitvity activity;

	SubmitSuccessCallback(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int status, String data) {
		SettingActivity.setNeedsLoginRefresh(true);
		ToastUtils2.showToast("提交成功");
		LogUtils.logDebug("", "提交成功");
		LogUtils.logDebug("", "data:" + data);
		// Fails here if data does not parse. getPkIndivcust then throws before any
		// preference is written.
		activity.dataEntity = JSONObject.parseObject(data,
				CustomIn.DataEntity.class);
		PreferenceUtils.putString(activity, "wallet_status", "1");
		PreferenceUtils.putString(this.activity, "pkIndivcust",
				activity.dataEntity.getPkIndivcust());
		PreferenceUtils.putString(this.activity, "shiming", "2");
		// The preferences are written before the next activity starts, so they are in place when
		// that screen opens.
		this.activity.startActivity(new Intent(this.activity
				.getApplicationContext(), IdentityCertificationAcitvity.class));
		this.activity.finish();
	}
}
