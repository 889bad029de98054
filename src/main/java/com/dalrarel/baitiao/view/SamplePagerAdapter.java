/*
 * Supplies a ViewPager with two pages, each a TargetListView built from the owning fragment's
 * activity with the string "1" or "2"; each page view is added to the container when instantiated,
 * returned as its own key, and removed again when destroyed.
 */
package com.dalrarel.baitiao.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class SamplePagerAdapter extends PagerAdapter {
	
	final TargetListFragment fragment;
	
	SamplePagerAdapter(TargetListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object handed back by instantiateItem is the page view itself, so an identity
		// comparison is enough.
		return object == view;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		View view = null;
		if(position == 0){
			view = new TargetListView(fragment.getActivity(), "1");
			container.addView(view);
		}else if(position == 1){
			view = new TargetListView(fragment.getActivity(), "2");
			container.addView(view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "Item " + (position + 1);
	}
}
