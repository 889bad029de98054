/*
 * Debounced click listener that the activity's view binder creates; doClick hands the clicked view
 * to AccuFundCertificationActivity.onClick, so one activity method can branch on which bound
 * control fired.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccuFundClickListener3 extends DebouncingOnClickListener {
    private final AccuFundCertificationActivity$$ViewBinder binder;
    private final AccuFundCertificationActivity activity;

    AccuFundClickListener3(AccuFundCertificationActivity$$ViewBinder accuFundCertificationActivity$$ViewBinder, AccuFundCertificationActivity accuFundCertificationActivity) {
        binder = accuFundCertificationActivity$$ViewBinder;
        activity = accuFundCertificationActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
