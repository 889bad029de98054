/*
 * Starts a Zhima credit authorisation as soon as it is constructed: the constructor gets the
 * shared CreditApp and then runs AuthRequestTask against the authorize address on a new thread.
 * When ZhimaCreditListener.onComplete runs, submitAuth sends the returned params and sign to the
 * save address from another new thread through SubmitTask. stripQuery, parseQuery and extractQuery
 * are static helpers that split a URL at its query.
 */
package com.dalrarel.baitiao.net;

import android.app.Activity;

import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.squareup.okhttp.OkHttpClient;
import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 用于处理芝麻授权
 */
public class ZhimaAuthManager {
    Activity activity;
    private String authorizeUrl = "http://service.example:8080/zhima/authorize/";
    private String saveUrl = "http://service.example:8080/zhima/save";

    CreditApp creditApp;
    private final String params = "";
    ICreditListener listener = new ZhimaCreditListener(this);

    public ZhimaAuthManager(Activity activity){
        this.activity = activity;
        initCreditApp();
        startAuthorize();
    }

    /**
     * Returns the part before the first ? only when there is a query: "a/b?x=1" gives "a/b", while
     * "a/b" or "a/b?" gives null.
     */
    public static String stripQuery(String url) {
        String s = url.trim();
        String parts[] = s.split("[?]");
        String res = null;
        if (s.length() > 0 && parts.length > 1 && parts[0] != null) {
            res = parts[0];
        }
        return res;
    }

    private void initCreditApp() {
        this.creditApp = CreditApp.getOrCreateInstance(QYApplication.getAppContext());
    }

    /**
     * 处理认证，获取参数拼接字符串提交给服务器验证
     *
     * @param params 授权返回的参数
     * @param sign   参数的签名
     */
    final void submitAuth(String params, String sign) {
        String url = this.saveUrl;
        OkHttpClient client = new OkHttpClient();
        // Each submission gets its own client with a 300 s connection timeout, and the work runs
        // in SubmitTask, off the calling thread.
        client.setConnectTimeout(300L, TimeUnit.SECONDS);
        new Thread(new SubmitTask(this, params, sign, url,
                client)).start();
    }

    public static Map<String, String> parseQuery(String url) {
        HashMap<String, String> map = new HashMap<String, String>();
        String query = extractQuery(url);
        if (query != null) {
            // Example: "x=1&y&&=z&w=a=b" gives x to 1, y to empty, the empty key to z and w to a;
            // the empty pair is skipped, text after a second = is lost, and a repeated key keeps
            // its last value.
            String[] pairs = query.split("[&]");
            int pairCount = pairs.length;
            for (int j = 0; j < pairCount; j++) {
                String[] keyValue = pairs[j].split("[=]");
                if (keyValue.length > 1) {
                    map.put(keyValue[0], keyValue[1]);
                } else if (!"".equals(keyValue[0])) {
                    map.put(keyValue[0], "");
                }
            }
        }
        return map;
    }

    private void startAuthorize() {
        // auth 的url
        String url = authorizeUrl;
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(300L, TimeUnit.SECONDS);
        System.out.println("---pkIndivcust---" + PreferenceUtils.getString2(this.activity, "pkIndivcust"));
        new Thread(new AuthRequestTask(this, url, client)).start();
    }

    /**
     * extract query part
     *
     * @param url the url containing the query string
     * @return the query part
     */
    private static String extractQuery(String url) {
        String query = null;
        url = url.trim();
        // Example: "p?a=1?b=2" splits into three parts and returns only "a=1"; "p?" returns null,
        // because split drops the trailing empty part.
        String[] parts = url.split("[?]");
        if ((url.length() > 1) && (parts.length > 1) && (parts[1] != null)) {
            query = parts[1];
        }
        return query;
    }
}
