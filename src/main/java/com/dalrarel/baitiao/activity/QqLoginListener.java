/*
 * Starts a QqUserInfoThread for each completed login response so parsing runs off the calling
 * thread. Cancel and error are ignored.
 */
package com.dalrarel.baitiao.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener {
	final LoginActivity activity;

	QqLoginListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object response) {
		new QqUserInfoThread(this, response).start();
	}

	@Override
	public void onError(UiError ui) {
	}
}
