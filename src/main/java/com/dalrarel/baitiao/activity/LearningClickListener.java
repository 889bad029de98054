/*
 * Forwards a debounced click to LearningActivity's no-argument onClick, so the clicked view is not
 * passed on.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningClickListener extends DebouncingOnClickListener {
    final LearningActivity$$ViewBinder binder;
    final LearningActivity activity;

    LearningClickListener(LearningActivity$$ViewBinder binder, LearningActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
