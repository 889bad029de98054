/*
 * Posts signed credit data to a server as a form with fields params, sign and the stored
 * pkIndivcust id, then logs the response body and a success line when its code is 1.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.io.IOException;

class CreditPostTask implements Runnable {
    final String params;
    final OkHttpClient client;
    final String sign;
    final String url;
    final ZhimaActivity activity;

    CreditPostTask(ZhimaActivity zhimaActivity, String params, String sign, String url, OkHttpClient client) {
        this.activity = zhimaActivity;
        this.params = params;
        this.sign = sign;
        this.url = url;
        this.client = client;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(this.url).post(new FormEncodingBuilder().add("params", this.params).add("sign", this.sign).add("id", PreferenceUtils.getString2(this.activity, "pkIndivcust")).build()).addHeader("Content-Type", "application/json").build();
        try {
            // execute() blocks until the response arrives, so this runnable has to run off the
            // main thread.
            Response response = this.client.newCall(request).execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                AppLog.logError("芝麻信用=" + body);
                // The body is parsed as JSON and its code read as an integer; a code of 1 gets an
                // extra success log line.
                if (JSONObject.parseObject(body).getInteger("code").intValue() == 1) {
                    AppLog.logError("芝麻信用数据提交成功=");
                    return;
                }
                return;
            }
            // A non-2xx response has its body closed, and the IOException thrown next is caught
            // below, so a failed post ends with only a printed stack trace.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
