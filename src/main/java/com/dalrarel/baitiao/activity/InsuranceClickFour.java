/*
 * Debounced click listener that passes the clicked view to InsuranceActivity.onClick, which does
 * all the handling. Quick repeat clicks are dropped by the base class.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuranceClickFour extends DebouncingOnClickListener {
    final InsuranceActivity$$ViewBinder viewBinder;
    final InsuranceActivity activity;

    InsuranceClickFour(InsuranceActivity$$ViewBinder viewBinder, InsuranceActivity insuranceActivity) {
        this.viewBinder = viewBinder;
        this.activity = insuranceActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
