/*
 * Binds the shopping fragment's layout to it: bind finds each required view by id, casts it into
 * the matching target field, and attaches debouncing click listeners that forward to the
 * fragment's onClick overloads. unbind clears the fields afterwards.
 */
package com.dalrarel.baitiao.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails the bind when an id is missing rather than leaving a null field; the
   * description string names the expected field or method for that error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onClick'");
    target.llRefresh = finder.castView(view, R.id.ll_refresh, "field 'llRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'viewPagerIndicator' and method 'onClick'");
    target.viewPagerIndicator = finder.castView(view, R.id.id_indicator, "field 'viewPagerIndicator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_indulgence gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_indulgence, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The search icon calls the no-argument onClick, while the other listeners pass the clicked
    // view to onClick(View), which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * Only fields are cleared; the listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.llRefresh = null;
    target.viewPagerIndicator = null;
    target.viewPager = null;
    target.ivSearch = null;
  }
}
