/*
 * ButterKnife binder for NowAddressActivity. bind looks up five views by id in the source, casts
 * each into the matching field of the target, and gives four of them a debounced click listener
 * that forwards to target.onClick. et_detail is the only one without a listener. unbind nulls the
 * five fields.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class NowAddressActivity$$ViewBinder<T extends NowAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the id is absent, so the layout must
   * contain all five views.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onClick'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a field is bound here; no click handler is attached.
    view = finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
    target.etDetail = finder.castView(view, R.id.et_detail, "field 'etDetail'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onClick'");
    target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the field references. The click listeners installed in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etCity = null;
    target.rlCity = null;
    target.etDetail = null;
    target.tvSubmit = null;
    target.sdv = null;
  }
}
