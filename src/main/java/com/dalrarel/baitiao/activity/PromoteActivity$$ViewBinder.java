/*
 * Binds a PromoteActivity's annotated fields to views found in the source and routes two click
 * targets to its onClick. For each field, findRequiredView fails with the quoted description when
 * the id is absent, and castView then checks the view's type against the field. Clicks on tx_back
 * and r2 pass through DebouncingOnClickListener, which ignores further clicks until the main
 * thread re-enables it, so a double tap finishes or starts an activity once. unbind nulls the six
 * view fields but leaves the click listeners on their views.
 */
package com.dalrarel.baitiao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.view.AnimTextView;

public class PromoteActivity$$ViewBinder<T extends PromoteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The title id is bound to relativeLayout, so that view must be a RelativeLayout or castView
    // fails.
    view = finder.findRequiredView(source, R.id.title, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.title, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
    target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
    view = finder.findRequiredView(source, R.id.tv_animtv, "field 'tvAnimtv'");
    target.tvAnimtv = finder.castView(view, R.id.tv_animtv, "field 'tvAnimtv'");
    view = finder.findRequiredView(source, R.id.tv_animMax, "field 'tvAnimMax'");
    target.tvAnimMax = finder.castView(view, R.id.tv_animMax, "field 'tvAnimMax'");
    view = finder.findRequiredView(source, R.id.tv_animYu, "field 'tvAnimYu'");
    target.tvAnimYu = finder.castView(view, R.id.tv_animYu, "field 'tvAnimYu'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.rcv, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.relativeLayout = null;
    target.txTitleName = null;
    target.tvAnimtv = null;
    target.tvAnimMax = null;
    target.tvAnimYu = null;
    target.gridview = null;
  }
}
