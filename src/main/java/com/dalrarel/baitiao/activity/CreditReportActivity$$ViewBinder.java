/*
 * ButterKnife binder for CreditReportActivity. It binds the account, password and code fields and
 * the submit view, and routes submit clicks to target.onClick(). unbind nulls the four fields.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class CreditReportActivity$$ViewBinder<T extends CreditReportActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pw, "field 'etPw'");
    target.etPw = finder.castView(view, R.id.et_pw, "field 'etPw'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // target is final so the anonymous listener can call the activity's onClick.
        target.onClick();
      }
    });
  }

  @Override public void unbind(final T target) {
    target.etAccount = null;
    target.etPw = null;
    target.etCode = null;
    target.tvSubmit = null;
  }
}
