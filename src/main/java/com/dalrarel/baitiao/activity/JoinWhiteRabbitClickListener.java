/*
 * Forwards a click to the join activity's no-argument onClick after ButterKnife's debouncing base
 * class has dropped any click that follows another too closely.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinWhiteRabbitClickListener extends DebouncingOnClickListener {
    final JoinWhiteRabbitPlayActivity$$ViewBinder binder;
    final JoinWhiteRabbitPlayActivity activity;

    JoinWhiteRabbitClickListener(JoinWhiteRabbitPlayActivity$$ViewBinder binder, JoinWhiteRabbitPlayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Unlike the submit and view listeners for this activity, this one does not pass the
        // clicked view on.
        this.activity.onClick();
    }
}
