/*
 * Builds third-party login params from the QQ user info response on a background thread. It
 * records the response time. Only when the response has figureurl_1 does it fill a new params map,
 * set loginType to "1" and send message 1, which LoginMessageHandler turns into an upload of those
 * params.
 */
package com.dalrarel.baitiao.activity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;

class QqUserInfoThread extends Thread {

	final QqLoginListener listener;
	final Object response;

	QqUserInfoThread(QqLoginListener qqLoginListener, Object response) {
		listener = qqLoginListener;
		this.response = response;
	}

	@Override
	public void run() {
		listener.activity.startTime = System.currentTimeMillis();
		AppLog.logError("QQ登录成功时间:"+(listener.activity.startTime-listener.activity.lastRequestTime));
		JSONObject object = (JSONObject) response;
		boolean flag = object.has("figureurl_1");
		try {

			if (flag) {
				String nickName = object.getString("nickname");
				String sex = object.getString("gender");
				// Only checks that figureurl exists; a missing key throws, so nothing is sent.
				object.getString("figureurl");
				String figureurl = object.getString("figureurl_qq_1");
				String figureurl_qq_2 = object.getString("figureurl_qq_2");

				listener.activity.params = new HashMap<String, String>();
				
				// The second avatar size is preferred when AppUtils accepts it; otherwise the
				// first is used.
				if(AppUtils.isValidValue(figureurl_qq_2)){
					listener.activity.params.put("figureurl", figureurl_qq_2);
				}else{
					listener.activity.params.put("figureurl", figureurl);
				}
				listener.activity.params.put("openid", LoginActivity.tencent.getOpenId());
				listener.activity.params.put("nickname", nickName);
				listener.activity.params.put("sex", sex);
				listener.activity.params.put("figureurl_1", figureurl);
				listener.activity.params.put("figureurl_2", figureurl_qq_2);
				listener.activity.loginType = "1";
				listener.activity.handler.sendEmptyMessage(1);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
