/*
 * Background task that fetches params and sign values from the server and passes them to the
 * manager's creditApp. run() posts the stored customer id as a form, URL-decodes the reply's data
 * field, splits it with the manager's parseQuery, picks out params and sign and re-encodes them.
 * When the reply code is 1, it starts authenticate with the manager's activity and listener. An
 * I/O failure, including a non-2xx status or a missing data field, is printed and ends the task
 * without any callback.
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
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class AuthRequestTask implements Runnable {

    final String url;
    final OkHttpClient client;
    final ZhimaAuthManager manager;

    AuthRequestTask(ZhimaAuthManager manager, String url, OkHttpClient client) {
        this.manager = manager;
        this.url = url;
        this.client = client;
    }

    @Override
    public void run() {
        AppLog.logError("芝麻信用=" + PreferenceUtils.getString2(manager.activity, "uid"));
        AppLog.logError("芝麻信用=" + PreferenceUtils.getString2(manager.activity, "pkIndivcust"));
        // The form carries a single field, id, filled from the pkIndivcust preference.
        RequestBody reqBody = new FormEncodingBuilder().add("id", PreferenceUtils.getString2(manager.activity, "pkIndivcust")).build();
        Request request = new Request.Builder()
                .url(url)
                .post(reqBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("token", "YOUR_TOKEN")
                .build();

        try {
            // execute() is synchronous and blocks, so run() must not be called on the main thread,
            // where Android rejects network calls.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                // The body is closed before throwing so the connection is released; the
                // IOException is caught below.
                response.body().close();
                throw new IOException("Unexpected code " + response);
            }
            String resBody = response.body().string();
            System.out.println("-----data-------" + resBody);
            JSONObject jsonObject = JSONObject.parseObject(resBody);
            // A reply without data is treated as a failure and is not parsed further.
            if (jsonObject.getString("data") == null)
                throw new IOException("No data in reply: " + resBody);
            // data arrives percent-encoded: for example "params%3Dabc%26sign%3Dxyz" decodes to
            // "params=abc&sign=xyz".
            String data = URLDecoder.decode(jsonObject.getString("data"), "utf-8");
            AppLog.logError("芝麻信用=" + jsonObject.getString("data"));
            System.out.println(ZhimaAuthManager.stripQuery(data));
            Map<String, String> queryStringMap = ZhimaAuthManager.parseQuery(data);
            Iterator<String> iterator = queryStringMap.keySet().iterator();

            // Both values default to empty strings, so a missing key is passed on as an empty
            // string.
            String strParams = "";
            String strSign = "";
            String strRequestKeyAndValues = "";
            // Pick the "params" and "sign" values out of the decoded query string
            while (iterator.hasNext()) {
                String strKey, strValue;
                strKey = iterator.next();
                strValue = queryStringMap.get(strKey);

                // Built only for the log line below.
                strRequestKeyAndValues += "key:" + strKey + ",Value:" + strValue + ";";


                if (strKey.equals("params")) {
                    strParams = strValue;
                } else if (strKey.equals("sign")) {
                    strSign = strValue;
                }
            }
            System.out.println("-----params" + URLEncoder.encode(strParams, "utf-8"));
            // The values are percent-encoded again before being handed to authenticate: "a b"
            // becomes "a+b".
            String encodeStrParams = URLEncoder.encode(strParams, "utf-8");
            System.out.println("-----sign" + URLEncoder.encode(strSign, "utf-8"));
            String encodeStrSign = URLEncoder.encode(strSign, "utf-8");
            System.out.println("-----strRequestKeyAndValues" + strRequestKeyAndValues);
            // Only code 1 starts authentication; with any other code the task ends silently.
            if (jsonObject.getInteger("code") == 1) {
                Map<String, String> extras = new HashMap<String, String>();
                manager.creditApp.authenticate(manager.activity, "YOUR_APP_ID", null, encodeStrParams, encodeStrSign, extras, manager.listener);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
