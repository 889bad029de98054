/*
 * Stand-in for the Weibo SDK's UsersAPI (com.sina.weibo.sdk.openapi), which no registry serves.
 * show asks the Weibo open API for a user's profile over HTTP on a worker thread and answers on the
 * main thread: onComplete with the body of a 200 answer, else onWeiboException with the body (or
 * the failure's message).
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UsersAPI {
    private static final String SHOW_URL = "https://api.weibo.com/2/users/show.json";

    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void show(final long uid, final RequestListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                boolean ok;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(SHOW_URL + "?uid=" + uid
                            + "&access_token=" + URLEncoder.encode(accessToken.getToken(), "UTF-8")).openConnection();
                    int code = connection.getResponseCode();
                    InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, n);
                        }
                        in.close();
                    }
                    connection.disconnect();
                    body = bytes.toString("UTF-8");
                    ok = code == 200;
                } catch (Exception e) {
                    body = e.getMessage();
                    ok = false;
                }
                final String result = body;
                final boolean succeeded = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded) {
                            listener.onComplete(result);
                        } else {
                            listener.onWeiboException(new WeiboException(result));
                        }
                    }
                });
            }
        }).start();
    }
}
