/*
 * Relays a debounced click on the share control to LicaiActivity's onClick(View), passing the view
 * along.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LicaiShareClickListener extends DebouncingOnClickListener {
    final LicaiActivity$$ViewBinder binder;
    final LicaiActivity activity;

    LicaiShareClickListener(LicaiActivity$$ViewBinder binder, LicaiActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
