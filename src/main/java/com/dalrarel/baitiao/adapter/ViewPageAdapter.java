/*
 * Pager over a fixed list of Views. instantiateItem adds each view to the ViewPager, and on the
 * last page it wires start_btn to a ViewPageAdapterClickListener holding this adapter.
 * startMainActivity clears the "isFirstIn" preference, opens ShoppingMainActivity and finishes the
 * host activity. State saving and restoring are no-ops.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {

    private List<View> views;
    private Activity activity;

    public ViewPageAdapter(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    //销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来.
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return views != null ? views.size() : 0;
    }

    //初始化view对象
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // Only the last page gets the listener. findViewById searches every page currently
        // attached to the pager and returns the first start_btn it finds, and none at all throws.
        if (position == views.size() - 1) {
            ImageView mStartBtn = (ImageView) container.findViewById(R.id.start_btn);
            mStartBtn.setOnClickListener(new ViewPageAdapterClickListener(this));
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page views themselves are the keys returned by instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Null means the pager stores no adapter state across configuration changes.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    /**
     * Package-private so the click listener in this package can call it; the preference is written
     * before the new activity starts and this one finishes.
     */
    final void startMainActivity() {
        PreferenceUtils.putBoolean(activity, "isFirstIn", false);
        Intent mIntent = new Intent(activity, ShoppingMainActivity.class);
        activity.startActivity(mIntent);
        activity.finish();
    }
}
