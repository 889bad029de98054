/*
 * Debounced click listener that GetCouponActivity's view binder creates; each accepted click calls
 * the activity's no-argument onClick, so the clicked view is not passed on.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCouponClickListener extends DebouncingOnClickListener {
    private final GetCouponActivity$$ViewBinder binder;
    private final GetCouponActivity activity;

    GetCouponClickListener(GetCouponActivity$$ViewBinder getCouponActivity$$ViewBinder, GetCouponActivity getCouponActivity) {
        binder = getCouponActivity$$ViewBinder;
        activity = getCouponActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
