/*
 * Copies six views from the layout into OrderPayFragment's fields by resource id when bind is
 * called, and clears those same fields in unbind, so the fragment holds these view references only
 * between the two calls.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class OrderPayFragment$$ViewBinder<T extends OrderPayFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of calls first finds the view, then casts it
    // to the field's declared type.
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_goods_name_order_pay, "field 'tvGoodsNameOrderPay'");
    target.tvGoodsNameOrderPay = finder.castView(view, R.id.tv_goods_name_order_pay, "field 'tvGoodsNameOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_order_pay, "field 'tvGoodsPriceOrderPay'");
    target.tvGoodsPriceOrderPay = finder.castView(view, R.id.tv_goods_price_order_pay, "field 'tvGoodsPriceOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_goods_number_order_pay, "field 'tvGoodsNumberOrderPay'");
    target.tvGoodsNumberOrderPay = finder.castView(view, R.id.tv_goods_number_order_pay, "field 'tvGoodsNumberOrderPay'");
    view = finder.findRequiredView(source, R.id.rb_aliPay_order_pay, "field 'rbAliPayOrderPay'");
    target.rbAliPayOrderPay = finder.castView(view, R.id.rb_aliPay_order_pay, "field 'rbAliPayOrderPay'");
    view = finder.findRequiredView(source, R.id.rb_weixin_order_pay, "field 'rbWeixinOrderPay'");
    target.rbWeixinOrderPay = finder.castView(view, R.id.rb_weixin_order_pay, "field 'rbWeixinOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_confirmation_pay_order_pay, "field 'tvConfirmationPayOrderPay'");
    target.tvConfirmationPayOrderPay = finder.castView(view, R.id.tv_confirmation_pay_order_pay, "field 'tvConfirmationPayOrderPay'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view tree be released; any later use of these fields
    // on the fragment meets null.
    target.tvGoodsNameOrderPay = null;
    target.tvGoodsPriceOrderPay = null;
    target.tvGoodsNumberOrderPay = null;
    target.rbAliPayOrderPay = null;
    target.rbWeixinOrderPay = null;
    target.tvConfirmationPayOrderPay = null;
  }
}
