/*
 * Debounced click listener built by the SettingMoreActivity view binder. It forwards each click to
 * SettingMoreActivity.onClick, and the stored binder is not used here.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingMoreFirstClickListener extends DebouncingOnClickListener {
    final SettingMoreActivity$$ViewBinder binder;
    final SettingMoreActivity activity;

    SettingMoreFirstClickListener(SettingMoreActivity$$ViewBinder binder, SettingMoreActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
