/*
 * Click listener that finishes the password-setting activity whenever the clicked view is tapped.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SetPasswordActivity activity;

    FinishClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
