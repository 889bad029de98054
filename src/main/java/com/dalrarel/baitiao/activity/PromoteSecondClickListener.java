/*
 * Debounced click listener that forwards the clicked view to the target PromoteActivity's onClick,
 * which picks the action by view; the binder is only stored.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromoteSecondClickListener extends DebouncingOnClickListener
{
  final PromoteActivity$$ViewBinder binder;
  final PromoteActivity target;

  PromoteSecondClickListener(PromoteActivity$$ViewBinder binder, PromoteActivity target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}
