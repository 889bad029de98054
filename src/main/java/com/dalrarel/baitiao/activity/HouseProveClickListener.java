/*
 * Debounced click listener that HouseProveActivity's view binder creates; doClick hands the
 * clicked view to HouseProveActivity.onClick, so the same method can serve every control bound
 * with these listeners.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseProveClickListener extends DebouncingOnClickListener {
    private final HouseProveActivity$$ViewBinder binder;
    private final HouseProveActivity activity;

    HouseProveClickListener(HouseProveActivity$$ViewBinder houseProveActivity$$ViewBinder, HouseProveActivity houseProveActivity) {
        binder = houseProveActivity$$ViewBinder;
        activity = houseProveActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
