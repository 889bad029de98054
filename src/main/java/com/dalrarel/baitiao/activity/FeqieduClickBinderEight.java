/*
 * Debounced click listener bound to one FeqieduActivity view; it passes the tapped view on to the
 * activity's shared onClick(View) method.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeqieduClickBinderEight extends DebouncingOnClickListener {
  final FeqieduActivity$$ViewBinder binder;
  final FeqieduActivity activity;

  FeqieduClickBinderEight(FeqieduActivity$$ViewBinder binder, FeqieduActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
