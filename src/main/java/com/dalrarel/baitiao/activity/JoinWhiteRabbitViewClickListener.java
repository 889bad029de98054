/*
 * Passes a debounced click on a bound view to the join activity's onClick(View), together with the
 * view itself.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinWhiteRabbitViewClickListener extends DebouncingOnClickListener {
    final JoinWhiteRabbitPlayActivity$$ViewBinder binder;
    final JoinWhiteRabbitPlayActivity activity;

    JoinWhiteRabbitViewClickListener(JoinWhiteRabbitPlayActivity$$ViewBinder binder, JoinWhiteRabbitPlayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
