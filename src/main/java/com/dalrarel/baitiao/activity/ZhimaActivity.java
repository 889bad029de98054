/*
 * Screen that starts a credit authorization when created: it gets the CreditApp instance, then
 * runs ZhimaAuthRunnable on a new thread with an OkHttp client and the authorize endpoint.
 * Activity results are forwarded to CreditApp, and uploadAuthResult sends a query and sign to the
 * save endpoint through CreditPostTask on another thread. The static helpers split a URL into the
 * part before '?' and a map of its query parameters.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.squareup.okhttp.OkHttpClient;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ZhimaActivity extends BaseActivity {

    CreditApp creditApp;
    private final String appId = "YOUR_ZHIMA_APP_ID";
    private String authorizeUrl = "http://credit-gateway.example:8083/gateway/zhima/authorize/";
    private String saveUrl = "http://credit-gateway.example:8083/gateway/zhima/save";

    /**
     * getBaseUrl:根据查询字串获取?以前的url<br/>
     */
    public static String getBaseUrl(String source) {
        // Example: "a/b?x=1" gives "a/b"; a string with no '?' gives null; a null source throws
        // NullPointerException from trim().
        String result = null;
        String temp = source.trim();
        String[] temps = temp.split("[?]");
        if (temp.length() > 0 && temps.length > 1) {
            if (temps[0] != null) {
                result = temps[0];
            }
        }
        return result;
    }

    /**
     * parseQuery:解析查询字串<br/>
     */
    public static Map<String, String> parseQuery(String source) {
        Map<String, String> result = new HashMap<String, String>();
        String query = getQueryString(source);
        if (query != null) {
            String[] queryArr = query.split("[&]");
            for (String queryParam : queryArr) {
                // Example: "x=1&y&&x=3" gives x="3" and y=""; the empty segment is skipped, a
                // later duplicate overwrites, "=2" stores an empty key, and text after a second
                // '=' is dropped.
                String[] paramArr = queryParam.split("[=]");
                if (paramArr.length > 1) {
                    result.put(paramArr[0], paramArr[1]);
                } else {
                    if (!"".equals(paramArr[0])) {
                        result.put(paramArr[0], "");
                    }
                }
            }
        }
        return result;
    }

    private static String getQueryString(String source) {
        String result = null;
        String temp = source.trim();
        String[] temps = temp.split("[?]");
        // Only the text between the first and second '?' is returned: "u?a=1?b=2" yields "a=1",
        // and "u?" yields null because split drops the trailing empty piece.
        if (temp.length() > 1 && temps.length > 1) {
            if (temps[1] != null) {
                result = temps[1];
            }
        }
        return result;
    }

    // 芝麻信用授权结果回调
    ICreditListener creditListener = new ZhimaCreditListener(this);

    private void initCredit() {
        creditApp = CreditApp.getOrCreateInstance(getApplicationContext());
    }

    private void startAuthorize() {
        String url = authorizeUrl;
        OkHttpClient client = new OkHttpClient();
        // The 300-second connect timeout belongs to the client handed to the runnable, whose
        // request runs on its own thread, off the main thread.
        client.setConnectTimeout(300, TimeUnit.SECONDS);
        System.out.println("---pkIndivcust---" + PreferenceUtils.getString2(this, "pkIndivcust"));
        Runnable runnable = new ZhimaAuthRunnable(this, url, client);
        Thread t = new Thread(runnable);
        t.start();
    }

    final void uploadAuthResult(final String query, final String sign) {
        String url = saveUrl;
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(300, TimeUnit.SECONDS);
        // Each call starts its own thread; nothing here waits for it or receives its outcome.
        Runnable runnable = new CreditPostTask(this, query, sign, url, client);
        Thread t = new Thread(runnable);
        t.start();
    }

    private void onAuthDone() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhima);

        initCredit();
        startAuthorize();
        onAuthDone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to the credit SDK's static handler.
        CreditApp.onActivityResult(requestCode, resultCode, data);
    }
}
