/*
 * Pager adapter that serves MyCouponActivity's fragments and titles lists by position, so the two
 * lists must stay the same length and in the same order.
 */
package com.dalrarel.baitiao.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MyCouponPagerAdapter extends FragmentStatePagerAdapter {
	final MyCouponActivity activity;

	public MyCouponPagerAdapter(MyCouponActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the live list, so the notifyDataSetChanged call made after the callback refills it
		// picks up the new count.
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	/** Each load brings new pages, so the shown ones are always replaced. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.titles.get(position);
	}
}
