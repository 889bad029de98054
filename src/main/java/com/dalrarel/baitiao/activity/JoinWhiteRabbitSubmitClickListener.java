/*
 * Relays a debounced click to the join activity's onClick(View) and passes along the view that was
 * clicked.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinWhiteRabbitSubmitClickListener extends DebouncingOnClickListener {
    final JoinWhiteRabbitPlayActivity$$ViewBinder binder;
    final JoinWhiteRabbitPlayActivity activity;

    JoinWhiteRabbitSubmitClickListener(JoinWhiteRabbitPlayActivity$$ViewBinder binder, JoinWhiteRabbitPlayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
