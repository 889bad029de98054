package com.dalrarel.baitiao.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final SetPasswordActivity activity;

    HideKeyboardTouchListener(SetPasswordActivity objSetPasswordActivity0) {
        activity = objSetPasswordActivity0;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        activity.hideKeyboard();
        return false;
    }
}
