/*
 * Wires FeqieduActivity's views to its fields and its click handler on bind, and clears those
 * fields again on unbind. bind looks up each view by resource id in the source and casts it into
 * the matching field. For the channel buttons, btn and the back view, it also attaches a listener
 * that forwards to the single target.onClick(View), which tells the views apart by id. unbind only
 * nulls fields, so the listeners stay attached to the views.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalrarel.baitiao.R;

public class FeqieduActivity$$ViewBinder<T extends FeqieduActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description if the id is absent from the layout, and
   * castView throws if the view is not of the field's declared type, so a layout change shows up
   * here at bind time instead of as a later null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
    target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
    view = finder.findRequiredView(source, R.id.jingdong, "field 'jingdong' and method 'onClick'");
    target.jingdong = finder.castView(view, R.id.jingdong, "field 'jingdong'");
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has run its posted re-enable step, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener passes the clicked view itself, so FeqieduActivity.onClick must branch
          // on view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.taobao, "field 'taobao' and method 'onClick'");
    target.taobao = finder.castView(view, R.id.taobao, "field 'taobao'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.haoxindu, "field 'haoxindu' and method 'onClick'");
    target.haoxindu = finder.castView(view, R.id.haoxindu, "field 'haoxindu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.genrenxinxi, "field 'genrenxinxi' and method 'onClick'");
    target.genrenxinxi = finder.castView(view, R.id.genrenxinxi, "field 'genrenxinxi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xinyongka, "field 'xinyongka' and method 'onClick'");
    target.xinyongka = finder.castView(view, R.id.xinyongka, "field 'xinyongka'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shoujixinyong, "field 'shoujixinyong' and method 'onClick'");
    target.shoujixinyong = finder.castView(view, R.id.shoujixinyong, "field 'shoujixinyong'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // baifen and txFen only get fields; no click listener is attached to them.
    view = finder.findRequiredView(source, R.id.baifen, "field 'baifen'");
    target.baifen = finder.castView(view, R.id.baifen, "field 'baifen'");
    view = finder.findRequiredView(source, R.id.tx_fen, "field 'txFen'");
    target.txFen = finder.castView(view, R.id.tx_fen, "field 'txFen'");
    // tx_back gets a click handler but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; any call through one of these fields after unbind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.txTitleName = null;
    target.jingdong = null;
    target.taobao = null;
    target.haoxindu = null;
    target.genrenxinxi = null;
    target.xinyongka = null;
    target.shoujixinyong = null;
    target.btn = null;
    target.baifen = null;
    target.txFen = null;
  }
}
