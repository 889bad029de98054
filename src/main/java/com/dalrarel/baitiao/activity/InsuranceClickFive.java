/*
 * Debounced click listener that forwards each accepted click to InsuranceActivity.onClick. The
 * base class filters rapid repeat clicks before doClick runs.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuranceClickFive extends DebouncingOnClickListener {
    final InsuranceActivity$$ViewBinder viewBinder;
    final InsuranceActivity activity;

    InsuranceClickFive(InsuranceActivity$$ViewBinder viewBinder, InsuranceActivity insuranceActivity) {
        this.viewBinder = viewBinder;
        this.activity = insuranceActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
