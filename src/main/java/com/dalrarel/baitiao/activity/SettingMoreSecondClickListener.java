/*
 * Debounced click listener from the SettingMoreActivity view binder that hands the clicked view to
 * SettingMoreActivity.onClick; the binder field is kept but unread.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingMoreSecondClickListener extends DebouncingOnClickListener {
    final SettingMoreActivity$$ViewBinder binder;
    final SettingMoreActivity activity;

    SettingMoreSecondClickListener(SettingMoreActivity$$ViewBinder binder, SettingMoreActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
