package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls the same target.onClick as PromoteFirstClickListener, which receives the clicked view.
 */
class PromoteSecondClickListener extends DebouncingOnClickListener
{
  final PromoteActivity$$ViewBinder binder;
  final PromoteActivity target;

  PromoteSecondClickListener(PromoteActivity$$ViewBinder paramPromoteActivity$$ViewBinder, PromoteActivity paramPromoteActivity)
  {
    this.binder = paramPromoteActivity$$ViewBinder;
    this.target = paramPromoteActivity;
  }

  @Override
  public void doClick(View paramView)
  {
    this.target.onClick(paramView);
  }
}
