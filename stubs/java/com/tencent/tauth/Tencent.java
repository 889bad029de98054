/*
 * Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth), which no registry serves.
 * There is no QQ client here: sign-in, share and user-info calls answer on the main thread as a
 * user who cancels (onCancel), unless a test has set another answer with setAnswer: a UiError
 * answers onError, any other object answers onComplete with it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static Object answer;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** For tests: the answer every later call gives (null: the user cancels). */
    public static void setAnswer(Object response) {
        answer = response;
    }

    /** Answers the listener on the main thread with the current answer. */
    public static void deliver(final IUiListener listener) {
        final Object response = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (response == null) {
                    listener.onCancel();
                } else if (response instanceof UiError) {
                    listener.onError((UiError) response);
                } else {
                    listener.onComplete(response);
                }
            }
        });
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        deliver(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        deliver(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        deliver(listener);
    }

    /** No QQ screen was ever started here, so no result of one arrives. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void handleLoginData(Intent data, IUiListener listener) {
        deliver(listener);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
