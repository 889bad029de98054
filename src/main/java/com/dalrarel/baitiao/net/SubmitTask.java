/*
 * Background task that posts the params and sign values, together with the stored pkIndivcust
 * preference as id, to a URL and logs the reply. It reports nothing back to the manager: success
 * shows only as a log line when the reply's code is 1, and any I/O failure is printed and
 * swallowed.
 */
package com.dalrarel.baitiao.net;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.io.IOException;

class SubmitTask implements Runnable {

    final String params;
    final String sign;
    final String url;
    final OkHttpClient client;
    final ZhimaAuthManager manager;

    SubmitTask(ZhimaAuthManager manager, String params, String sign,
               String url, OkHttpClient client) {
        this.manager = manager;
        this.params = params;
        this.sign = sign;
        this.url = url;
        this.client = client;
    }

    @Override
    public void run() {
        // Values are form-encoded as given, and the stored id is read when the task runs, not when
        // it is built.
        RequestBody reqBody = new FormEncodingBuilder().add("params", params).add("sign", sign).add("id", PreferenceUtils.getString2(this.manager.activity, "pkIndivcust")).build();
        Request request = new Request.Builder()
                .url(url)
                .post(reqBody)
                .addHeader("Content-Type", "application/json")
                .build();
        try {
            // Blocking call, so run() must be called off the main thread.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                // Closing the body releases the connection before the exception moves to the catch
                // below.
                response.body().close();
                throw new IOException("Unexpected code " + response);
            }
            String resBody = response.body().string();
            AppLog.logError("芝麻信用=" + resBody);
            JSONObject jsonObject = JSONObject.parseObject(resBody);
            // Any code other than 1 is neither logged nor reported.
            if (jsonObject.getInteger("code") == 1) {
                AppLog.logError("芝麻信用数据提交成功=");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
