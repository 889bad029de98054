/*
 * Receives QQ share results for the share screen. Completion finishes the activity and toasts
 * success, and an error toasts its message. Cancel toasts only when shareType is not 5.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQShareListener implements IUiListener {
    final ShareActivity activity;

    QQShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (activity.shareType != 5) {
            Toast.makeText(activity.getApplicationContext(), "取消", 1000).show();
        }
    }

    @Override
    public void onComplete(Object response) {
        // The toasts use the application context, so the success toast can still be shown after
        // finish closes the activity.
        activity.finish();
        Toast.makeText(activity.getApplicationContext(), "成功", 1000).show();
    }

    @Override
    public void onError(UiError e) {
        Toast.makeText(activity.getApplicationContext(), "错误 " + e.errorMessage, 1000).show();
    }
}
