/*
 * Chooses the server when the check box changes: checked calls useProductionServer, and unchecked
 * calls useDevServer.
 */
package com.dalrarel.baitiao.activity;

import android.widget.CompoundButton;

class LoginRememberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginRememberCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.useProductionServer();
        } else {
            this.activity.useDevServer();
        }
    }
}
