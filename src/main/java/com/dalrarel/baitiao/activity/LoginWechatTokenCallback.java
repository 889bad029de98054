/*
 * First step of WeChat login. It reads access_token and openid from the token reply and saves both
 * to preferences. It then asks the WeChat userinfo endpoint for the profile through the same
 * JsonResponseHandler, handing the reply to LoginWechatUserInfoCallback.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

class LoginWechatTokenCallback implements ResultCallback {
    final LoginActivity activity;
    final JsonResponseHandler requester;

    LoginWechatTokenCallback(LoginActivity activity, JsonResponseHandler requester) {
        this.activity = activity;
        this.requester = requester;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        // A null reply ends the chain silently, so no user info request is made.
        if (result != null) {
            JSONObject mJsonObject = JSON.parseObject(result);
            String token = mJsonObject.getString("access_token");
            String openid = mJsonObject.getString("openid");
            PreferenceUtils.putString(activity, "wechat_token", token);
            PreferenceUtils.putString(activity, "wechat_openid", openid);
            String userInfoPath = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
            // This callback is passed along so that the next step can reach the activity through
            // it.
            requester.get(new LoginWechatUserInfoCallback(this, openid), userInfoPath);
        }
    }
}
