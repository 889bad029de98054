/*
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso), which no registry serves.
 * There is no Weibo client here: a sign-in answers on the main thread as a user who cancels
 * (onCancel), unless a test has set the values the sign-in returns with setAnswer; then it
 * answers onComplete with them.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private static Bundle answer;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** For tests: the values every later sign-in returns (null: the user cancels). */
    public static void setAnswer(Bundle values) {
        answer = values;
    }

    /** Answers the listener on the main thread with the current answer. */
    public static void deliver(final WeiboAuthListener listener) {
        final Bundle values = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (values == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(values);
                }
            }
        });
    }

    public void authorize(WeiboAuthListener listener) {
        deliver(listener);
    }

    /** No Weibo screen was ever started here, so no result of one arrives. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
