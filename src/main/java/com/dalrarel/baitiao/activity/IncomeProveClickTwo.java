/*
 * Debounced click listener that hands the clicked view to IncomeProveActivity.onClick. The
 * ButterKnife base class suppresses rapid repeat clicks before doClick.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeProveClickTwo extends DebouncingOnClickListener {
    final IncomeProveActivity$$ViewBinder viewBinder;
    final IncomeProveActivity activity;

    IncomeProveClickTwo(IncomeProveActivity$$ViewBinder viewBinder, IncomeProveActivity incomeProveActivity) {
        this.viewBinder = viewBinder;
        this.activity = incomeProveActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
