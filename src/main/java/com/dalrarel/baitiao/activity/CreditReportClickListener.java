/*
 * Debounced click listener for CreditReportActivity; each accepted tap calls the activity's
 * no-argument onClick, so the tapped view is not passed on.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditReportClickListener extends DebouncingOnClickListener {
  final CreditReportActivity$$ViewBinder binder;
  final CreditReportActivity activity;

  CreditReportClickListener(CreditReportActivity$$ViewBinder binder, CreditReportActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
