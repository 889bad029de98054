/*
 * Narrows the login listener: a non-empty login JSON is saved as the QQ token, and then the QQ
 * user info is fetched.
 */
package com.dalrarel.baitiao.activity;

import org.json.JSONObject;

class LoginJsonHandler extends LoginJsonListener {

	final LoginActivity activity2;

	LoginJsonHandler(LoginActivity loginActivity) {
		super(loginActivity);
		activity2 = loginActivity;
	}

	@Override
	protected void handleLoginJson(JSONObject object) {
		activity2.saveQqToken(object);
		activity2.fetchQqUserInfo();

	}

}
