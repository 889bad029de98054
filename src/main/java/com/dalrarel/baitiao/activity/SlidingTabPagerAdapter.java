package com.dalrarel.baitiao.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of SlidingTabAddFragment. Each page object is its view. After a data change every page is
 * rebuilt, so notifyDataSetChanged shows the new data.
 */
class SlidingTabPagerAdapter extends PagerAdapter {
    final SlidingTabAddFragment fragment;

    SlidingTabPagerAdapter(SlidingTabAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = fragment.createPage(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.getPageTitle(position);
    }
}
