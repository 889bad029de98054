/*
 * Click listener built by the Butter Knife view binder. doClick passes the clicked view straight
 * to the contacts activity's onClick, and the debouncing base class suppresses rapid repeat
 * clicks.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThreeContactsClickJ extends DebouncingOnClickListener
{
  final ThreeContactsActivity$$ViewBinder binder;
  final ThreeContactsActivity activity;

  ThreeContactsClickJ(ThreeContactsActivity$$ViewBinder binder, ThreeContactsActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onClick(view);
  }
}
