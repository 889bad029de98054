/*
 * Binds four views of a TourFragment from its layout: for each id it finds the view in source and
 * casts it into the matching field, and unbind sets the same four fields back to null.
 */
package com.dalrarel.baitiao.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class TourFragment$$ViewBinder<T extends com.dalrarel.baitiao.view.TourFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.ll_pop, "field 'llPop'");
    target.llPop = finder.castView(view, R.id.ll_pop, "field 'llPop'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.iv_sel, "field 'ivSel'");
    target.ivSel = finder.castView(view, R.id.iv_sel, "field 'ivSel'");
    view = finder.findRequiredView(source, R.id.tv_sel, "field 'tvSel'");
    target.tvSel = finder.castView(view, R.id.tv_sel, "field 'tvSel'");
  }

  /**
   * After this the four fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.llPop = null;
    target.tvOrder = null;
    target.ivSel = null;
    target.tvSel = null;
  }
}
