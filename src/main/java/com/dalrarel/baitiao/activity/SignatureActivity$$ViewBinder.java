/*
 * Connects SignatureActivity's layout to its fields. bind looks up the signature pad and four text
 * views in the given source and casts each one to its field type. The four text views get
 * listeners that all call the activity's onClick. unbind nulls the same five fields so the
 * activity stops holding the views.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class SignatureActivity$$ViewBinder<T extends SignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the quoted field when the id is missing from
    // the layout, so every id bound here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.signature_pad, "field 'signaturePad'");
    target.signaturePad = finder.castView(view, R.id.signature_pad, "field 'signaturePad'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run the re-enable step it posts after each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onClick'");
    target.tvXy = finder.castView(view, R.id.tv_xy, "field 'tvXy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.signaturePad = null;
    target.tvClear = null;
    target.tvXy = null;
    target.tvBack = null;
    target.tvSubmit = null;
  }
}
