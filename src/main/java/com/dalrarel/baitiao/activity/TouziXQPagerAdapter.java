/*
 * Pager adapter that serves fragments directly from the activity's fragments list, so the page
 * count and each position follow that list.
 */
package com.dalrarel.baitiao.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TouziXQPagerAdapter extends FragmentPagerAdapter
{
  final TouziXQActivity activity;

  TouziXQPagerAdapter(TouziXQActivity activity, FragmentManager manager)
  {
    super(manager);
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    // The list is read on every call. If it changes after the pager is set up, the pager only
    // notices after notifyDataSetChanged.
    return this.activity.fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    return this.activity.fragments.get(position);
  }
}
