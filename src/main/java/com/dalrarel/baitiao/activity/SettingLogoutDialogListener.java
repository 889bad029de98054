/*
 * Confirms logout from the settings screen. The positive action opens the login screen and clears
 * all preferences, then writes back the saved cid and sets isFirstIn to false. Finally it finishes
 * every activity in the application's list. The negative action does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.application.QYApplication;
import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class SettingLogoutDialogListener implements PromptListener {
    final SettingActivity activity;

    SettingLogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void negativeAction() {
    }

    @Override
    public void positiveAction() {
        Intent intent = new Intent(activity.getActivity(), LoginActivity.class);
        activity.startActivity(intent);
        // cid is read before clearAll, so it survives the wipe and is written back afterwards.
        String cid = PreferenceUtils.getString2(activity.getActivity(), "cid");
        AppLog.logInfo("----cid---" + cid);
        PreferenceUtils.clearAll(activity.getActivity());
        PreferenceUtils.putBoolean(activity.getActivity(), "isFirstIn", false);
        PreferenceUtils.putString(activity.getActivity(), "cid", cid);
        // The list size is read again on each pass, so the loop follows whatever the list holds
        // while it runs.
        for (int i = 0; i < QYApplication.getInstance().getActivityList().size(); i++) {
            QYApplication.getInstance().getActivityList().get(i).finish();
        }
    }
}
