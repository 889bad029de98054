/*
 * Debounced click listener that calls FenqiActivity.back() on each accepted tap; the tapped view
 * is ignored and quick repeat taps are dropped.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FenqiBackClickListener extends DebouncingOnClickListener {
  final FenqiActivity$$ViewBinder binder;
  final FenqiActivity activity;

  FenqiBackClickListener(FenqiActivity$$ViewBinder binder, FenqiActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
