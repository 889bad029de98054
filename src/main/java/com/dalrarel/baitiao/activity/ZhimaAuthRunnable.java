/*
 * Starts a Zhima credit authorisation for ZhimaActivity using a blocking OkHttp call, so it
 * occupies whichever thread runs it. It posts the stored customer id to the given URL and
 * URL-decodes the reply's data field. It then takes params and sign out of that data through
 * ZhimaActivity.parseQuery and, when the reply code is 1, passes both, re-encoded, to the
 * activity's creditApp with its creditListener. Network and parsing failures are only printed, so
 * the activity gets no callback in those cases.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class ZhimaAuthRunnable
    implements Runnable
{
    final ZhimaActivity activity;
    final com.squareup.okhttp.OkHttpClient httpCall;
    final String url;

    ZhimaAuthRunnable(ZhimaActivity activity, String url, com.squareup.okhttp.OkHttpClient httpCall)
    {
        this.activity = activity;
        this.url = url;
        this.httpCall = httpCall;
    }

    @Override
    public void run()
    {
        AppLog.logError((new StringBuilder()).append("\u829D\u9EBB\u4FE1\u7528=").append(PreferenceUtils.getString2(activity, "uid")).toString());
        AppLog.logError((new StringBuilder()).append("\u829D\u9EBB\u4FE1\u7528=").append(PreferenceUtils.getString2(activity, "pkIndivcust")).toString());
        // The form carries one field, id, taken from the pkIndivcust preference.
        com.squareup.okhttp.RequestBody requestBody = (new com.squareup.okhttp.FormEncodingBuilder()).add("id", PreferenceUtils.getString2(activity, "pkIndivcust")).build();
        com.squareup.okhttp.Request request = (new com.squareup.okhttp.Request.Builder()).url(url).post(requestBody).addHeader("Content-Type", "application/json").addHeader("token", "YOUR_API_TOKEN").build();
        try
        {
            com.squareup.okhttp.Response response = httpCall.newCall(request).execute();
            // A non-2xx status closes the body and throws an IOException, which the catch below
            // prints, so nothing after this runs.
            if (!response.isSuccessful())
            {
                response.body().close();
                throw new IOException((new StringBuilder()).append("Unexpected code ").append(response).toString());
            }
            String body = response.body().string();
            System.out.println((new StringBuilder()).append("-----data-------").append(body).toString());
            JSONObject json = JSONObject.parseObject(body);
            // A missing data field makes decode throw, which ends in the RuntimeException catch.
            String decoded = URLDecoder.decode(json.getString("data"), "utf-8");
            AppLog.logError((new StringBuilder()).append("\u829D\u9EBB\u4FE1\u7528=").append(json.getString("data")).toString());
            System.out.println(ZhimaActivity.getBaseUrl(decoded));
            Map<String, String> query = ZhimaActivity.parseQuery(decoded);
            String params = "";
            String sign = "";
            String keyValues = "";
            // keyValues gathers every pair only for the debug print. params or sign stays empty if
            // its key is absent.
            for (Iterator<String> iterator = query.keySet().iterator(); iterator.hasNext();)
            {
                String key = iterator.next();
                String value = query.get(key);
                keyValues = (new StringBuilder()).append(keyValues).append("key:").append(key).append(",Value:").append(value).append(";").toString();
                if (key.equals("params"))
                {
                    params = value;
                } else
                if (key.equals("sign"))
                {
                    sign = value;
                }
            }

            System.out.println((new StringBuilder()).append("-----params").append(URLEncoder.encode(params, "utf-8")).toString());
            // Both values are URL-encoded again before they reach the SDK. For example, a '+' in
            // sign becomes %2B and '=' becomes %3D.
            String encodedParams = URLEncoder.encode(params, "utf-8");
            System.out.println((new StringBuilder()).append("-----sign").append(URLEncoder.encode(sign, "utf-8")).toString());
            String encodedSign = URLEncoder.encode(sign, "utf-8");
            System.out.println((new StringBuilder()).append("-----strRequestKeyAndValues").append(keyValues).toString());
            // The code is read only after decoding, so a reply that is not 1 still needs a data
            // field to get this far. A missing code makes intValue throw into the catch.
            if (json.getInteger("code").intValue() == 1)
            {
                HashMap<String, String> extParams = new HashMap<String, String>();
                // extParams is empty and the third argument is null. The result arrives later
                // through creditListener rather than from this call.
                activity.creditApp.authenticate(activity, "YOUR_ZHIMA_APP_ID", null, encodedParams, encodedSign, extParams, activity.creditListener);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
    }
}
