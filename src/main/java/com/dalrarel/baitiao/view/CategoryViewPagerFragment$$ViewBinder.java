/*
 * Binds three views from a layout onto a CategoryViewPagerFragment's fields, and clears them again
 * on unbind. bind looks up each id through the Finder and then casts the view to the field's type.
 */
package com.dalrarel.baitiao.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class CategoryViewPagerFragment$$ViewBinder<T extends CategoryViewPagerFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The quoted field description goes into the Finder's error message when the required id
        // is absent from the source or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
        target.prrcvSearchGoodsResult = (RecyclerView) finder.castView(view, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
        view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
        view = (View) finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = (RelativeLayout) finder.castView(view, R.id.pb, "field 'pb'");
    }

    @Override
    public void unbind(final T target) {
        // ButterKnife.unbind in onDestroyView reaches this method, so the fragment holds no view
        // references once its view is gone.
        target.prrcvSearchGoodsResult = null;
        target.rlEmpty = null;
        target.pb = null;
    }
}
