/*
 * Runs login steps on the handler's thread. Message 0 saves the FMAgent.a() value under "blackBox"
 * and starts the anti-fraud check. Message 1 uploads the params gathered from third-party login.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;

import cn.fraudmetrix.android.FMAgent;

import com.dalrarel.baitiao.util.PreferenceUtils;

class LoginMessageHandler extends Handler {
	final LoginActivity activity;

	LoginMessageHandler(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
	
		if (msg.what == 0) {
			String mBlackBox = FMAgent.a();
			PreferenceUtils.putString(activity.getApplication(),"blackBox", mBlackBox);
			activity.runAntiFraudCheck();
		}else if(msg.what ==1){
			activity.uploadThirdPartyData(activity.params);
		}
	}
}
