/*
 * Confirms logout from the more-settings screen. The positive action starts the login screen and
 * clears all preferences through the application context. It keeps cid and writes isFirstIn as
 * false, then finishes every activity the application lists. Cancelling does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class SettingMoreLogoutDialogListener implements PromptListener {
    final SettingMoreActivity activity;

    SettingMoreLogoutDialogListener(SettingMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void negativeAction() {
    }

    @Override
    public void positiveAction() {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(intent);
        // cid must be read before clearAll wipes it, then put back after the wipe.
        String cid = PreferenceUtils.getString2(activity.getApplicationContext(), "cid");
        AppLog.logInfo("----cid---" + cid);
        PreferenceUtils.clearAll(activity.getApplicationContext());
        PreferenceUtils.putBoolean(activity.getApplicationContext(), "isFirstIn", false);
        PreferenceUtils.putString(activity.getApplicationContext(), "cid", cid);
        // The bound is re-read from the list each pass rather than cached once.
        for (int i = 0; i < QYApplication.getInstance().getActivityList().size(); i++) {
            QYApplication.getInstance().getActivityList().get(i).finish();
        }
    }
}
