/*
 * Handles the reply to the request timed from lastRequestTime: it stores the new startTime, logs
 * the gap in milliseconds, and closes the login screen. Unless isOtherFrom is set, it first opens
 * ShoppingMainActivity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class FraudCheckCallback implements ResultCallback {
	final LoginActivity activity;
	FraudCheckCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}
	
	@Override
	public void displayResult(int status, String data) {
		activity.startTime = System.currentTimeMillis();
		AppLog.logError("同盾科技时间:"+(activity.startTime-activity.lastRequestTime));
		if (!activity.isOtherFrom) {
			Intent mIntent = new Intent(activity, ShoppingMainActivity.class);
			activity.startActivity(mIntent);
			try {
				AppLog.logInfo("----data" + data);
				JSONObject obj = new JSONObject(data);
				obj.getString("success");
				
				// finish runs on both paths, whether the reply parses and has a success key or
				// throws JSONException, so the content never changes what happens next.
				activity.finish();
	
			} catch (JSONException e) {
				activity.finish();
				e.printStackTrace();
			}
		} else {
			activity.finish();
		}
	}
}
