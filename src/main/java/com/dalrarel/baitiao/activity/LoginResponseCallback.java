/*
 * Consumes the account login response. It records the response time, reads the user, partner,
 * wallet, bank and balance fields from the JSON, and writes each one to preferences along with the
 * phone and password held by the activity. It then sends message 0 to the activity's handler. That
 * message carries the login flow on, so it is sent only after every value is written.
 */
package com.dalrarel.baitiao.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class LoginResponseCallback implements ResultCallback {
	final LoginActivity activity;

	LoginResponseCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void displayResult(int status, String data) {
		try {
			activity.startTime = System.currentTimeMillis();
			AppLog.logError("登录用时："+(activity.startTime-activity.lastRequestTime));
			// uid, token, realname, timestamp and avatar use getString, so if any is missing a
			// JSONException skips everything below. The remaining fields use optString and fall
			// back to a default instead of failing.
			JSONObject obj = new JSONObject(data);
			// XXX--------保存个人信息
			String uid = obj.getString("uid");
			String token = obj.getString("token");
			String realname = obj.getString("realname");
			String stamp = obj.getString("timestamp");
			String avatar = obj.getString("avatar");
			String loveid = obj.optString("loveid");
			String love_avatar = obj.optString("love_avatar");
			String is_mobile = obj.optString("is_mobile");
			String love_realname = obj.optString("love_realname");
			String sex = obj.optString("gender");
	
			String wallet_status = obj.optString("wallet_status");
			String is_set_pay_password = obj.optString("is_set_pay_password");
			String bank_account_no = obj.optString("bank_account_no");
			String bank_name = obj.optString("bank_name");
			String bank_logo = obj.optString("bank_logo");
			String bank_bind_phone = obj.optString("phone_no");
			String tour_token = obj.optString("tour_token");
	
			String PkContract_count = obj.optString("PkContract_count");
			String pkIndivcust = obj.optString("pkIndivcust");
	
			AppLog.logError("pkIndivcust:" + pkIndivcust);
			
			String balance=obj.optString("balance");
			String real_name = obj.optString("real_name");
			String cert_no = obj.optString("cert_no");
			AppLog.logError("balance:"+balance);
	
			// No preference is written until every required field has been read, so a reply
			// without a required field leaves stored values untouched.
			PreferenceUtils.putString(activity, "real_name", real_name);
			PreferenceUtils.putString(activity, "cert_no", cert_no);
			String mf_maxbalance=obj.optString("mf_maxbalance");
			String mf_balance=obj.optString("mf_balance");
			// These credentials come from the activity's own input fields, not from the response.
			PreferenceUtils.putString(activity, "username", activity.phone);
			PreferenceUtils.putString(activity, "userpass", activity.password);
			PreferenceUtils.putString(activity, "gender", sex);
			PreferenceUtils.putString(activity, "avatar", avatar);
			PreferenceUtils.putString(activity, "token", token);
			PreferenceUtils.putString(activity, "uid", uid);
			PreferenceUtils.putString(activity, "realname", realname);
			PreferenceUtils.putString(activity, "stamp", stamp);
			PreferenceUtils.putString(activity, "loveid", loveid);
			PreferenceUtils.putString(activity, "love_avatar", love_avatar);
			PreferenceUtils.putString(activity, "is_mobile", is_mobile);
			PreferenceUtils.putString(activity, "love_realname", love_realname);
	
			PreferenceUtils.putString(activity, "wallet_status", wallet_status);
			PreferenceUtils.putString(activity, "is_set_pay_password",
					is_set_pay_password);
			PreferenceUtils.putString(activity, "bank_account_no", bank_account_no);
			PreferenceUtils.putString(activity, "bank_name", bank_name);
			PreferenceUtils.putString(activity, "bank_logo", bank_logo);
			PreferenceUtils.putString(activity, "bank_bind_phone", bank_bind_phone);
			PreferenceUtils.putString(activity, "tour_token", tour_token);
			PreferenceUtils.putString(activity, "PkContract_count", PkContract_count);
			PreferenceUtils.putString(activity, "pkIndivcust", pkIndivcust);
			
			PreferenceUtils.putString(activity, "balance", balance);
			PreferenceUtils.putString(activity, "mf_maxbalance", mf_maxbalance);
			PreferenceUtils.putString(activity, "mf_balance", mf_balance);
			// LoginMessageHandler handles message 0 by storing the blackBox value and running the
			// anti-fraud check.
			activity.handler.sendEmptyMessage(0);
			AppLog.logInfo("--2--"+System.currentTimeMillis());
		} catch (JSONException e) {
			// After a parse error the handler gets no message, so the login flow stops here.
			e.printStackTrace();
		}
	}
}
