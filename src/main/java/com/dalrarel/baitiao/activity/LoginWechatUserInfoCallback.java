/*
 * Second step of WeChat login. It turns the userinfo reply into the activity's params map
 * (headimgurl, openid, nickname, province, city and sex), sets loginType to "3" and sends message
 * 1 to the activity's handler.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

class LoginWechatUserInfoCallback implements ResultCallback {
    final String openid;
    /**
     * Reaches LoginActivity through the token callback's activity field instead of holding its own
     * reference.
     */
    final LoginWechatTokenCallback parent;

    LoginWechatUserInfoCallback(LoginWechatTokenCallback parent, String openid) {
        this.parent = parent;
        this.openid = openid;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        JSONObject mJsonObject = JSON.parseObject(result);
        String nickname = mJsonObject.getString("nickname");
        try {
            nickname = new String(nickname.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String sex = mJsonObject.getString("sex");
        String province = mJsonObject.getString("province");
        String city = mJsonObject.getString("city");
        String headimgurl = mJsonObject.getString("headimgurl");
        this.parent.activity.loginType = "3";
        // params is replaced with a fresh map, so fields left over from an earlier attempt are not
        // carried along.
        this.parent.activity.params = new HashMap<>();
        this.parent.activity.params.put("headimgurl", headimgurl);
        // openid comes from the token step, not from this reply.
        this.parent.activity.params.put("openid", this.openid);
        this.parent.activity.params.put("nickname", nickname);
        this.parent.activity.params.put("province", province);
        this.parent.activity.params.put("city", city);
        this.parent.activity.params.put("sex", sex);
        // The map and loginType are set before the handler is signalled, so whatever reads them
        // sees complete values.
        this.parent.activity.handler.sendEmptyMessage(1);
    }
}
