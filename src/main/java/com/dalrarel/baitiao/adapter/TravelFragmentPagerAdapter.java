/*
 * Pages a list of TravelViewPagerFragment instances. getItemId returns each fragment's hashCode
 * and getItemPosition always returns POSITION_NONE. As a result, notifyDataSetChanged makes the
 * pager drop every page and instantiate them again, and FragmentPagerAdapter finds or adds
 * fragments by that id.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalrarel.baitiao.view.TravelViewPagerFragment;

import java.util.List;

public class TravelFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;

    private List<TravelViewPagerFragment> fragments;

    private Activity activity;

    public TravelFragmentPagerAdapter(FragmentManager fm,
                                      List<TravelViewPagerFragment> list, Activity activity) {
        super(fm);
        this.fm = fm;
        this.fragments = list;
        this.activity = activity;
    }

    public int getCount() {
        // A null or empty list yields zero pages rather than throwing.
        if (fragments != null && fragments.size() != 0) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id, so a different fragment
        // object at the same position gets a new tag instead of reusing the old page.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either reattaches the fragment already tagged with this item's id or adds the one
        // from getItem.
        TravelViewPagerFragment fragment = (TravelViewPagerFragment) super.instantiateItem(container, position);


        return fragment;
    }

}
