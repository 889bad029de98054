/*
 * Base listener for the Tencent login UI. It ignores cancel and error, and passes only a non-null,
 * non-empty JSONObject to handleLoginJson.
 */
package com.dalrarel.baitiao.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginJsonListener implements IUiListener {

	final LoginActivity activity;

	LoginJsonListener(LoginActivity loginActivity) {
		activity = loginActivity;

	}

	/**
	 * Does nothing here; LoginJsonHandler overrides it to act on the result.
	 */
	@SuppressWarnings("unused")
	protected void handleLoginJson(JSONObject jsonObject) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object o) {
		JSONObject jsonObj;
		if (null == o) {
			return;
		}
		jsonObj = (JSONObject) o;
		if (null == jsonObj || jsonObj.length() == 0) {
			return;
		}
		handleLoginJson((JSONObject) o);
	}

	@Override
	public void onError(UiError uiError) {
	}
}
