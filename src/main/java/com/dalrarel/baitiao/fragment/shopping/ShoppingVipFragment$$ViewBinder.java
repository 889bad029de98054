/*
 * Connects the four @Bind fields of ShoppingVipFragment to views in a layout source through
 * ButterKnife, and clears them again. bind looks up each id with findRequiredView, which fails if
 * the id is missing, and then casts the view to the field's type. unbind sets the same four fields
 * to null.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class ShoppingVipFragment$$ViewBinder<T extends ShoppingVipFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        // One local holds each found view in turn. The quoted description names the target field
        // in any error ButterKnife reports.
        View view;
        view = finder.findRequiredView(source, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
        target.prrcvSearchGoodsResult = finder.castView(view, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
        view = finder.findRequiredView(source, R.id.tv_brand_category_result, "field 'tvBrandCategoryResult'");
        target.tvBrandCategoryResult = finder.castView(view, R.id.tv_brand_category_result, "field 'tvBrandCategoryResult'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    }

    @Override
    public void unbind(T target) {
        // This is reached through ButterKnife.unbind in the fragment's onDestroyView. The fields
        // stay null until onCreateView binds a new layout.
        target.prrcvSearchGoodsResult = null;
        target.tvBrandCategoryResult = null;
        target.pb = null;
        target.rlEmpty = null;
    }
}
