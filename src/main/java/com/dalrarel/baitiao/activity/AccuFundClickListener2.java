/*
 * Debounced click handler: DebouncingOnClickListener drops quick repeat taps, then doClick passes
 * the tapped view to AccuFundCertificationActivity.onClick, which takes every accepted tap.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccuFundClickListener2 extends DebouncingOnClickListener {
  final AccuFundCertificationActivity$$ViewBinder binder;
  final AccuFundCertificationActivity activity;

  AccuFundClickListener2(AccuFundCertificationActivity$$ViewBinder binder,
      AccuFundCertificationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
