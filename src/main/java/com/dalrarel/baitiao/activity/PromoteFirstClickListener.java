package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener drops a click that comes right after another, then passes the view to
 * target.onClick.
 */
class PromoteFirstClickListener extends DebouncingOnClickListener
{
  final PromoteActivity$$ViewBinder binder;
  final PromoteActivity target;

  PromoteFirstClickListener(PromoteActivity$$ViewBinder paramPromoteActivity$$ViewBinder, PromoteActivity paramPromoteActivity)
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
