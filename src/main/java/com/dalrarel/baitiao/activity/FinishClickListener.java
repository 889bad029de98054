package com.dalrarel.baitiao.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SetPasswordActivity activity;

    FinishClickListener(SetPasswordActivity objSetPasswordActivity0) {
        activity = objSetPasswordActivity0;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
