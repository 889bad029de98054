/*
 * Error callback for the settings screen that ignores every message; the activity it holds is
 * never read here.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;

class NoOpErrorCallback implements ErrorMessageCallback {
    final SettingActivity activity;

    NoOpErrorCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
    }
}
