/*
 * Handles the Weibo authorization result for login. A valid token is saved through
 * AccessTokenStore and used to request the user's profile, and weiboListener receives the reply.
 * An invalid token, a cancel or an exception each ends in a long toast.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import shopping.util.AccessTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

class WeiboAuthCallback implements WeiboAuthListener {

	final LoginActivity activity;

	WeiboAuthCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_canceled,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
		activity.accessToken.getPhoneNum();
		// If the session is not valid there is no usable token, so no profile is requested; any
		// code in the Bundle is added to the toast.
		if (activity.accessToken.isSessionValid()) {
			// 保存 Token
			AccessTokenStore.saveAccessToken(activity, activity.accessToken);

			activity.usersApi = new UsersAPI(activity, "YOUR_WEIBO_APP_KEY",
					activity.accessToken);
			// parseLong throws NumberFormatException if the uid is not numeric.
			long uid = Long.parseLong(activity.accessToken.getUid());
			activity.usersApi.show(uid, activity.weiboListener);

		} else {
			String code = values.getString("code");
			String message = activity
					.getString(R.string.weibosdk_demo_toast_auth_failed);
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity, "Auth exception : " + e.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
