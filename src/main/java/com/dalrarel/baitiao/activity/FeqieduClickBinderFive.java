/*
 * Debounced listener for a FeqieduActivity view: quick repeat taps are dropped, and accepted ones
 * hand the view to FeqieduActivity.onClick.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeqieduClickBinderFive extends DebouncingOnClickListener {
  final FeqieduActivity$$ViewBinder binder;
  final FeqieduActivity activity;

  FeqieduClickBinderFive(FeqieduActivity$$ViewBinder binder, FeqieduActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
