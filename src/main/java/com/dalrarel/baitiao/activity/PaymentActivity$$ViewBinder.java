/*
 * Binds and releases the seven views of PaymentActivity that carry @Bind. bind looks up each
 * resource id in source, casts the view to the field's type and stores it on the target, and
 * unbind sets the same seven fields back to null. Ids and fields pair up as declared, including
 * rb_lin bound to tb_ling and l1 to l3 bound to line1 to line3.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class PaymentActivity$$ViewBinder<T extends com.dalrarel.baitiao.activity.PaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception carrying the quoted field description when an id is
   * absent, so every one of these ids must be in the inflated layout when ButterKnife.bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_aliPay_order_pay, "field 'rbAliPayOrderPay'");
    target.rbAliPayOrderPay = finder.castView(view, R.id.rb_aliPay_order_pay, "field 'rbAliPayOrderPay'");
    view = finder.findRequiredView(source, R.id.rb_weixin_order_pay, "field 'rbWeixinOrderPay'");
    target.rbWeixinOrderPay = finder.castView(view, R.id.rb_weixin_order_pay, "field 'rbWeixinOrderPay'");
    view = finder.findRequiredView(source, R.id.tb_ling, "field 'rb_lin'");
    target.rb_lin = finder.castView(view, R.id.tb_ling, "field 'rb_lin'");
    view = finder.findRequiredView(source, R.id.line1, "field 'l1'");
    target.l1 = finder.castView(view, R.id.line1, "field 'l1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'l2'");
    target.l2 = finder.castView(view, R.id.line2, "field 'l2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'l3'");
    target.l3 = finder.castView(view, R.id.line3, "field 'l3'");
    view = finder.findRequiredView(source, R.id.check_protocol, "field 'checkProtocol'");
    target.checkProtocol = finder.castView(view, R.id.check_protocol, "field 'checkProtocol'");
  }

  @Override public void unbind(T target) {
    target.rbAliPayOrderPay = null;
    target.rbWeixinOrderPay = null;
    target.rb_lin = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.checkProtocol = null;
  }
}
