/*
 * Touch listener that hides the soft keyboard on any touch; returning false leaves the event
 * unconsumed so the view still handles it.
 */
package com.dalrarel.baitiao.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final SetPasswordActivity activity;

    HideKeyboardTouchListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
