/*
 * Wires the repayment screen's layout views into the activity's fields, routes their clicks, and
 * clears those fields again. bind works through each id in turn: it looks the view up in source
 * through the Finder, casts it to the field's declared type and stores it on target. Five of the
 * views also get a click listener that calls back into target. unbind nulls the same twenty-four
 * fields and leaves the click listeners attached to the views.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; the fields it writes
 * have no access modifier on the target, so the binder sits in the same package.
 */
public class ShoppingFenqiRepayment$$ViewBinder<T extends ShoppingFenqiRepayment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The back view is the only one routed to the no-argument onClick(), which finishes the
    // activity; the description names both the field and the method so a missing view reports
    // both.
    view = finder.findRequiredView(source, R.id.tx_back, "field 'txBack' and method 'onClick'");
    target.txBack = finder.castView(view, R.id.tx_back, "field 'txBack'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; target is
    // final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
    target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_this_pay, "field 'tvThisPay'");
    target.tvThisPay = finder.castView(view, R.id.tv_this_pay, "field 'tvThisPay'");
    view = finder.findRequiredView(source, R.id.tv_this, "field 'tvThis'");
    target.tvThis = finder.castView(view, R.id.tv_this, "field 'tvThis'");
    view = finder.findRequiredView(source, R.id.tv_this_bg, "field 'tvThisBg'");
    target.tvThisBg = finder.castView(view, R.id.tv_this_bg, "field 'tvThisBg'");
    view = finder.findRequiredView(source, R.id.tv_break_pay, "field 'tvBreakPay'");
    target.tvBreakPay = finder.castView(view, R.id.tv_break_pay, "field 'tvBreakPay'");
    view = finder.findRequiredView(source, R.id.tv_break, "field 'tvBreak'");
    target.tvBreak = finder.castView(view, R.id.tv_break, "field 'tvBreak'");
    view = finder.findRequiredView(source, R.id.tv_break_bg, "field 'tvBreakBg'");
    target.tvBreakBg = finder.castView(view, R.id.tv_break_bg, "field 'tvBreakBg'");
    view = finder.findRequiredView(source, R.id.tv_this_d, "field 'tvThisD'");
    target.tvThisD = finder.castView(view, R.id.tv_this_d, "field 'tvThisD'");
    view = finder.findRequiredView(source, R.id.rcv_this, "field 'rcvThis'");
    target.rcvThis = finder.castView(view, R.id.rcv_this, "field 'rcvThis'");
    // The pay button, the overdue pay button and the two tab rows below all share onClick(View),
    // which tells them apart by the view's id.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_this, "field 'rlThis'");
    target.rlThis = finder.castView(view, R.id.rl_this, "field 'rlThis'");
    view = finder.findRequiredView(source, R.id.tv_break_d, "field 'tvBreakD'");
    target.tvBreakD = finder.castView(view, R.id.tv_break_d, "field 'tvBreakD'");
    view = finder.findRequiredView(source, R.id.rcv_break, "field 'rcvBreak'");
    target.rcvBreak = finder.castView(view, R.id.rcv_break, "field 'rcvBreak'");
    view = finder.findRequiredView(source, R.id.btn_break, "field 'btnBreak' and method 'onClick'");
    target.btnBreak = finder.castView(view, R.id.btn_break, "field 'btnBreak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_break, "field 'rlBreak'");
    target.rlBreak = finder.castView(view, R.id.rl_break, "field 'rlBreak'");
    view = finder.findRequiredView(source, R.id.rl_this_button, "field 'rlThisButton' and method 'onClick'");
    target.rlThisButton = finder.castView(view, R.id.rl_this_button, "field 'rlThisButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_break_button, "field 'rlBreakButton' and method 'onClick'");
    target.rlBreakButton = finder.castView(view, R.id.rl_break_button, "field 'rlBreakButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_allselect_this, "field 'cbAllselectThis'");
    target.cbAllselectThis = finder.castView(view, R.id.cb_allselect_this, "field 'cbAllselectThis'");
    view = finder.findRequiredView(source, R.id.cb_allselect_break, "field 'cbAllselectBreak'");
    target.cbAllselectBreak = finder.castView(view, R.id.cb_allselect_break, "field 'cbAllselectBreak'");
    view = finder.findRequiredView(source, R.id.tv_this_all_pay, "field 'tvThisAllPay'");
    target.tvThisAllPay = finder.castView(view, R.id.tv_this_all_pay, "field 'tvThisAllPay'");
    view = finder.findRequiredView(source, R.id.tv_break_all_pay, "field 'tvBreakAllPay'");
    target.tvBreakAllPay = finder.castView(view, R.id.tv_break_all_pay, "field 'tvBreakAllPay'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view, "field 'noDataView'");
  }

  /**
   * Nulls each field that bind filled so the target no longer holds the views; the listeners set
   * in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txBack = null;
    target.txTitleName = null;
    target.title = null;
    target.tvThisPay = null;
    target.tvThis = null;
    target.tvThisBg = null;
    target.tvBreakPay = null;
    target.tvBreak = null;
    target.tvBreakBg = null;
    target.tvThisD = null;
    target.rcvThis = null;
    target.btn = null;
    target.rlThis = null;
    target.tvBreakD = null;
    target.rcvBreak = null;
    target.btnBreak = null;
    target.rlBreak = null;
    target.rlThisButton = null;
    target.rlBreakButton = null;
    target.cbAllselectThis = null;
    target.cbAllselectBreak = null;
    target.tvThisAllPay = null;
    target.tvBreakAllPay = null;
    target.noDataView = null;
  }
}
