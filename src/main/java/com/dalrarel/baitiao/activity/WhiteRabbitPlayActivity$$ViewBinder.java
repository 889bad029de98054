/*
 * Connects the views of WhiteRabbitPlayActivity to its fields and routes their clicks to its
 * onClick. bind looks up each id in source through finder and casts the view into the matching
 * field. For seven of the thirteen views it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. unbind nulls all thirteen fields so the activity stops holding its
 * views, while the click listeners stay on the views.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WhiteRabbitPlayActivity$$ViewBinder<T extends WhiteRabbitPlayActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, and the quoted description names
   * the field and method in that error. A layout change that drops one of these ids therefore
   * fails at bind time.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The same view local is reused for each view that needs both a field and a listener. Each
    // cast and setOnClickListener must follow its own lookup before the next lookup overwrites
    // view.
    view = finder.findRequiredView(source, R.id.tx_back, "field 'txBack' and method 'onClick'");
    target.txBack = finder.castView(view, R.id.tx_back, "field 'txBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single expression.
    target.txTitleName = finder.castView(finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'"), R.id.tx_titleName, "field 'txTitleName'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvCoin = finder.castView(finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'"), R.id.tv_coin, "field 'tvCoin'");
    target.tvCustomerNum = finder.castView(finder.findRequiredView(source, R.id.tv_customer_num, "field 'tvCustomerNum'"), R.id.tv_customer_num, "field 'tvCustomerNum'");
    target.tvWbNum = finder.castView(finder.findRequiredView(source, R.id.tv_wb_num, "field 'tvWbNum'"), R.id.tv_wb_num, "field 'tvWbNum'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onClick'");
    target.llCustomer = finder.castView(view, R.id.ll_customer, "field 'llCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wb, "field 'llWb' and method 'onClick'");
    target.llWb = finder.castView(view, R.id.ll_wb, "field 'llWb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sdv, "field 'rlSdv' and method 'onClick'");
    target.rlSdv = finder.castView(view, R.id.rl_sdv, "field 'rlSdv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sdvInvite = finder.castView(finder.findRequiredView(source, R.id.sdv_invite, "field 'sdvInvite'"), R.id.sdv_invite, "field 'sdvInvite'");
  }

  /**
   * Nulls exactly the fields that bind filled; reading them before another bind gives null.
   */
  @Override public void unbind(T target) {
    target.txBack = null;
    target.txTitleName = null;
    target.tvMoney = null;
    target.tvCoin = null;
    target.tvCustomerNum = null;
    target.tvWbNum = null;
    target.tvQq = null;
    target.tvWx = null;
    target.tvCode = null;
    target.llCustomer = null;
    target.llWb = null;
    target.rlSdv = null;
    target.sdvInvite = null;
  }
}
