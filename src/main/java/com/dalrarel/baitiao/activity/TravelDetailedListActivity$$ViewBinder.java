/*
 * Fills the two @Bind fields of TravelDetailedListActivity, tvMonthpay and rlAllpay, from its
 * layout. bind looks up each view by id in source as a required view and casts it to the field's
 * type, passing a field description for the failure message. unbind sets both fields back to null.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class TravelDetailedListActivity$$ViewBinder<T extends com.dalrarel.baitiao.activity.TravelDetailedListActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_monthpay, "field 'tvMonthpay'");
        target.tvMonthpay = finder.castView(view, R.id.tv_monthpay, "field 'tvMonthpay'");
        view = finder.findRequiredView(source, R.id.rl_allpay, "field 'rlAllpay'");
        target.rlAllpay = finder.castView(view, R.id.rl_allpay, "field 'rlAllpay'");
    }

    @Override public void unbind(T target) {
        target.tvMonthpay = null;
        target.rlAllpay = null;
    }
}
