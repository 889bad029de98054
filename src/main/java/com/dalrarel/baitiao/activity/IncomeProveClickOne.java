/*
 * Debounced click listener that passes the clicked view straight to IncomeProveActivity.onClick.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeProveClickOne extends DebouncingOnClickListener {
    final IncomeProveActivity$$ViewBinder viewBinder;
    final IncomeProveActivity activity;

    IncomeProveClickOne(IncomeProveActivity$$ViewBinder viewBinder, IncomeProveActivity incomeProveActivity) {
        this.viewBinder = viewBinder;
        this.activity = incomeProveActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
