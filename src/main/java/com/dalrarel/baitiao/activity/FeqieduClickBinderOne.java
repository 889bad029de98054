/*
 * Debounced click listener for one FeqieduActivity view; doClick hands the tapped view straight to
 * the activity's onClick(View) method.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeqieduClickBinderOne extends DebouncingOnClickListener {
  final FeqieduActivity$$ViewBinder binder;
  final FeqieduActivity activity;

  FeqieduClickBinderOne(FeqieduActivity$$ViewBinder binder, FeqieduActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
