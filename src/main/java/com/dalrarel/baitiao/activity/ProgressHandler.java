/*
 * Handler driving the settings progress dialog: message 2 sets the bar to the static
 * SettingActivity.requestCount, messages 0 and 1 dismiss the dialog, and any other code is
 * ignored.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final SettingActivity activity;

    ProgressHandler(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.progressDialog.getProgressBar().setProgress(SettingActivity.requestCount);
                if (SettingActivity.requestCount >= 99)
                {
                }
                break;
            case 0:
            case 1:
                activity.progressDialog.dismiss();
                break;
        }

    }
}
