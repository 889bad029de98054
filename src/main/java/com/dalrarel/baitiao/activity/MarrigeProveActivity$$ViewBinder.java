/*
 * Connects MarrigeProveActivity to its layout: bind looks up five views by id, casts each to its
 * field's type and stores it on the target. Four of them get a click listener that forwards to
 * target.onClick, where a switch on the view id tells them apart. unbind only nulls the five
 * fields; the listeners set here stay on the views.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class MarrigeProveActivity$$ViewBinder<T extends MarrigeProveActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so a layout lacking any of
    // these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.staff_text, "field 'staffText'");
    target.staffText = finder.castView(view, R.id.staff_text, "field 'staffText'");
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onClick'");
    target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // the main thread runs its posted re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_marriage, "field 'etMarriage' and method 'onClick'");
    target.etMarriage = finder.castView(view, R.id.et_marriage, "field 'etMarriage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_marrige, "field 'rlMarrige' and method 'onClick'");
    target.rlMarrige = finder.castView(view, R.id.rl_marrige, "field 'rlMarrige'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.staffText = null;
    target.sdv = null;
    target.tvSubmit = null;
    target.etMarriage = null;
    target.rlMarrige = null;
  }
}
