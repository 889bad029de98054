/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * CarProveActivity.onClick with the clicked view, so rapid repeated taps do not reach the
 * activity.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarProveClickListener extends DebouncingOnClickListener {
    final com.dalrarel.baitiao.activity.CarProveActivity$$ViewBinder binder;
    final CarProveActivity activity;

    CarProveClickListener(com.dalrarel.baitiao.activity.CarProveActivity$$ViewBinder carProveActivity$$ViewBinder, CarProveActivity carProveActivity) {
        this.binder = carProveActivity$$ViewBinder;
        this.activity = carProveActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
