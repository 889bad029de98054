/*
 * Binds GetCouponActivity's code input and submit button to their fields, forwards submit clicks
 * to the no-argument onClick, and clears both fields on unbind.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalrarel.baitiao.R;

public class GetCouponActivity$$ViewBinder<T extends GetCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws at bind time if the id is missing from the layout or the view has another
    // type.
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The click is debounced and the view argument is dropped, since the target's onClick
          // takes none.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.etCode = null;
    target.btnSubmit = null;
  }
}
