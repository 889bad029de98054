/*
 * Click handler whose ButterKnife debouncing base class filters rapid repeat taps before calling
 * doClick; each accepted click goes unchanged to the activity's onClick.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccuFundClickListener extends DebouncingOnClickListener {
    final AccuFundCertificationActivity$$ViewBinder binder;
    final AccuFundCertificationActivity target;

    AccuFundClickListener(AccuFundCertificationActivity$$ViewBinder binder, AccuFundCertificationActivity activity) {
        this.binder = binder;
        target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
