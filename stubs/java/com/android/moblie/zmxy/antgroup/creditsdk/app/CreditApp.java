/*
 * Stand-in for the credit SDK's CreditApp (com.android.moblie.zmxy.antgroup.creditsdk.app), which no
 * registry serves. There is no credit client here: an authorization answers on the main thread as
 * a user who cancels (onCancel), unless a test has set the result it returns with setAnswer; then
 * it answers onComplete with it.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class CreditApp {
    private static CreditApp instance;
    private static Bundle answer;

    public static synchronized CreditApp getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new CreditApp();
        }
        return instance;
    }

    /** For tests: the result every later authorization returns (null: the user cancels). */
    public static void setAnswer(Bundle result) {
        answer = result;
    }

    public void authenticate(Activity activity, String appId, String channel, String params, String sign,
                             Map<String, String> extParams, final ICreditListener listener) {
        final Bundle result = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(result);
                }
            }
        });
    }

    /** No credit screen was ever started here, so no result of one arrives. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
