/*
 * Butterknife debounced listener for a FeqieduActivity view; each accepted tap calls
 * FeqieduActivity.onClick with the view that was tapped.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeqieduClickBinderSeven extends DebouncingOnClickListener {
  final FeqieduActivity$$ViewBinder binder;
  final FeqieduActivity activity;

  FeqieduClickBinderSeven(FeqieduActivity$$ViewBinder binder, FeqieduActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
