/*
 * Fills TravelMainActivity's four @Bind fields, which are the popup trigger layout, the order text
 * and the selection icon and label. bind finds each required view by id in source and casts it to
 * the field's type, and unbind sets all four back to null. TravelMainActivity uses these views
 * after calling ButterKnife.bind in onCreate.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class TravelMainActivity$$ViewBinder<T extends com.dalrarel.baitiao.activity.TravelMainActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_pop, "field 'llPop'");
        target.llPop = finder.castView(view, R.id.ll_pop, "field 'llPop'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
        view = finder.findRequiredView(source, R.id.iv_sel, "field 'ivSel'");
        target.ivSel = finder.castView(view, R.id.iv_sel, "field 'ivSel'");
        view = finder.findRequiredView(source, R.id.tv_sel, "field 'tvSel'");
        target.tvSel = finder.castView(view, R.id.tv_sel, "field 'tvSel'");
    }

    @Override public void unbind(T target) {
        target.llPop = null;
        target.tvOrder = null;
        target.ivSel = null;
        target.tvSel = null;
    }
}
