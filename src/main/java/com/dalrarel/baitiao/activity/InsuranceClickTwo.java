/*
 * Debounced click listener that sends the clicked view to InsuranceActivity.onClick. The base
 * class ignores rapid repeat clicks before doClick.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuranceClickTwo extends DebouncingOnClickListener {
    final InsuranceActivity$$ViewBinder viewBinder;
    final InsuranceActivity activity;

    InsuranceClickTwo(InsuranceActivity$$ViewBinder viewBinder, InsuranceActivity insuranceActivity) {
        this.viewBinder = viewBinder;
        this.activity = insuranceActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
