/*
 * Shares the bundle to Qzone for the share screen, with results going to its uiListener. It uses
 * LoginActivity's Tencent instance if set, else a newly created one.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;

import com.tencent.tauth.Tencent;

class ShareToQzoneRunnable implements Runnable {
    final ShareActivity activity;
    final Bundle bundle;

    ShareToQzoneRunnable(ShareActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (LoginActivity.tencent != null) {
            LoginActivity.tencent.shareToQzone(activity, bundle, activity.uiListener);
        } else {
            // Nothing keeps this instance, so it is rebuilt on every run while the shared one is
            // null.
            Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext()).shareToQzone(activity, bundle, activity.uiListener);
        }
    }
}
