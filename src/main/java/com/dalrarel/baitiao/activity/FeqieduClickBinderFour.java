/*
 * Forwards each accepted, debounced tap on its bound FeqieduActivity view to onClick(View),
 * passing the view so the activity receives it.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeqieduClickBinderFour extends DebouncingOnClickListener {
  final FeqieduActivity$$ViewBinder binder;
  final FeqieduActivity activity;

  FeqieduClickBinderFour(FeqieduActivity$$ViewBinder binder, FeqieduActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
