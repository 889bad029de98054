/*
 * Shares the bundle to QQ for the share screen, with results going to its uiListener. It reuses
 * LoginActivity's Tencent instance when one exists, and otherwise creates one from the application
 * context.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;

import com.tencent.tauth.Tencent;

class ShareToQQRunnable implements Runnable {
    final ShareActivity activity;
    final Bundle bundle;

    ShareToQQRunnable(ShareActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (LoginActivity.tencent != null) {
            LoginActivity.tencent.shareToQQ(activity, bundle, activity.uiListener);
        } else {
            // The created instance is not stored, so each run with no shared instance makes a new
            // one.
            Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext()).shareToQQ(activity, bundle, activity.uiListener);
        }
    }
}
