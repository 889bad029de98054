/*
 * Debounced click listener that delegates each accepted click on its view to
 * InsuranceActivity.onClick. Repeat clicks in quick succession are filtered out first.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuranceClickThree extends DebouncingOnClickListener {
    final InsuranceActivity$$ViewBinder viewBinder;
    final InsuranceActivity activity;

    InsuranceClickThree(InsuranceActivity$$ViewBinder viewBinder, InsuranceActivity insuranceActivity) {
        this.viewBinder = viewBinder;
        this.activity = insuranceActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
