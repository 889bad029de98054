/*
 * Binds FenqiActivity's annotated view fields and its back click handler to views found in the
 * given source. bind looks up each id as a required view, casts it into the matching field, and
 * attaches a debounced listener to tx_back that calls target.back(); unbind nulls the six fields
 * again.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

public class FenqiActivity$$ViewBinder<T extends com.dalrarel.baitiao.activity.FenqiActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method and is used in the failure message when the
    // required view is absent.
    view = finder.findRequiredView(source, R.id.tv_huankuane, "field 'tvHuankuane'");
    target.tvHuankuane = finder.castView(view, R.id.tv_huankuane, "field 'tvHuankuane'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_zongjinge, "field 'tvZongjinge'");
    target.tvZongjinge = finder.castView(view, R.id.tv_zongjinge, "field 'tvZongjinge'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.tv_yuqi, "field 'tvYuqi'");
    target.tvYuqi = finder.castView(view, R.id.tv_yuqi, "field 'tvYuqi'");
    view = finder.findRequiredView(source, R.id.riqi, "field 'riqi'");
    target.riqi = finder.castView(view, R.id.riqi, "field 'riqi'");
    view = finder.findRequiredView(source, R.id.tx_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * The tx_back listener is not detached here; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvHuankuane = null;
    target.tvMoney = null;
    target.tvZongjinge = null;
    target.btn = null;
    target.tvYuqi = null;
    target.riqi = null;
  }
}
