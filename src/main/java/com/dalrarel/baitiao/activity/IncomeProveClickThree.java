/*
 * Debounced click listener that forwards each accepted click to IncomeProveActivity.onClick, which
 * does all the handling. Repeat clicks in quick succession are filtered by the base class.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeProveClickThree extends DebouncingOnClickListener {
    final IncomeProveActivity$$ViewBinder viewBinder;
    final IncomeProveActivity activity;

    IncomeProveClickThree(IncomeProveActivity$$ViewBinder viewBinder, IncomeProveActivity incomeProveActivity) {
        this.viewBinder = viewBinder;
        this.activity = incomeProveActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
