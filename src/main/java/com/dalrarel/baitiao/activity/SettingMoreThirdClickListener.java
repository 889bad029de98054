/*
 * Debounced listener made by the SettingMoreActivity view binder; each click is passed to
 * SettingMoreActivity.onClick, and the binder field goes unused.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingMoreThirdClickListener extends DebouncingOnClickListener {
    final SettingMoreActivity$$ViewBinder binder;
    final SettingMoreActivity activity;

    SettingMoreThirdClickListener(SettingMoreActivity$$ViewBinder binder, SettingMoreActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
