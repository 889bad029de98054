/*
 * Response handler for the fetchIp request; it parses the body as JSON and saves data.ip under the
 * ip preference.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;

import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class IpInfoCallback implements ResultCallback {

    final Context context;

    IpInfoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void displayResult(int statusCode, String content) {
        try {
            JSONObject jsonobject = new JSONObject(content);
            // Only a code of "0" stores the address and other codes are ignored; a missing field
            // or non-JSON body throws JSONException, which is logged and leaves the saved ip
            // unchanged.
            if (jsonobject.getString("code").equals("0")) {
                JSONObject accesJson2 = jsonobject.getJSONObject("data");
                String ip = accesJson2.getString("ip");
                System.out.println("----ip" + ip);
                PreferenceUtils.putString(context, "ip", ip);
            }
        } catch (JSONException e) {
            // JSON解析出错
            LogUtils.logErrorTagged(
                    "提示",
                    new StringBuilder()
                            .append("获取IP地址时出现异常，异常信息是：")
                            .append(e.toString()).toString());
        }
    }

}
