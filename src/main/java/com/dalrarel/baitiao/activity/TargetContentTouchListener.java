package com.dalrarel.baitiao.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the multi-line message field scroll its own text: while a finger is on it, the parents are
 * asked not to take the gesture over.
 */
class TargetContentTouchListener implements View.OnTouchListener {
    final TargetInfoActivity activity;

    TargetContentTouchListener(TargetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getParent() != null) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            boolean holding = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            view.getParent().requestDisallowInterceptTouchEvent(holding);
        }
        // Not consumed, so the field still handles the touch itself.
        return false;
    }
}
