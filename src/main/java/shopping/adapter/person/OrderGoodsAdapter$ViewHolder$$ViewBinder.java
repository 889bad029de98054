/*
 * Fills the row views of an order holder from its layout and clears them again. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's class name with $$ViewBinder
 * appended, then calls bind with the item view as source. Each field is set by a find-then-cast
 * pair on the same id. unbind nulls every field that bind sets, so both methods must list the same
 * fields whenever the holder gains or loses one.
 */
package shopping.adapter.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderGoodsAdapter$ViewHolder>

        implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the row layout, and the quoted text names
        // the field in that error. castView throws when the view is not the field's type, here a
        // SimpleDraweeView.
        view = finder.findRequiredView(source, R.id.sdv_goods_order, "field 'sdvGoodsOrder'");
        target.sdvGoodsOrder = finder.castView(view, R.id.sdv_goods_order, "field 'sdvGoodsOrder'");
        view = finder.findRequiredView(source, R.id.tv_goods_name_order, "field 'tvGoodsNameOrder'");
        target.tvGoodsNameOrder = finder.castView(view, R.id.tv_goods_name_order, "field 'tvGoodsNameOrder'");
        view = finder.findRequiredView(source, R.id.tv_goods_info_order, "field 'tvGoodsInfoOrder'");
        target.tvGoodsInfoOrder = finder.castView(view, R.id.tv_goods_info_order, "field 'tvGoodsInfoOrder'");
        view = finder.findRequiredView(source, R.id.tv_goods_number_order, "field 'tvGoodsNumberOrder'");
        target.tvGoodsNumberOrder = finder.castView(view, R.id.tv_goods_number_order, "field 'tvGoodsNumberOrder'");
        view = finder.findRequiredView(source, R.id.tv_goods_price_order, "field 'tvGoodsPriceOrder'");
        target.tvGoodsPriceOrder = finder.castView(view, R.id.tv_goods_price_order, "field 'tvGoodsPriceOrder'");
        view = finder.findRequiredView(source, R.id.tv_goods_carriage_order, "field 'tvGoodsCarriageOrder'");
        target.tvGoodsCarriageOrder = finder.castView(view, R.id.tv_goods_carriage_order, "field 'tvGoodsCarriageOrder'");
        view = finder.findRequiredView(source, R.id.tv_cancel_order_order, "field 'tvCancelOrderOrder'");
        target.tvCancelOrderOrder = finder.castView(view, R.id.tv_cancel_order_order, "field 'tvCancelOrderOrder'");
        view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder'");
        target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
        // The state panels are LinearLayouts; putting another view type at this id in the layout
        // makes the cast fail.
        view = finder.findRequiredView(source, R.id.ll_waiting_pay_order, "field 'llWaitingPayOrder'");
        target.llWaitingPayOrder = finder.castView(view, R.id.ll_waiting_pay_order, "field 'llWaitingPayOrder'");
        // Buttons such as this one are found whatever the order state; the adapter only changes
        // the visibility of their enclosing panels.
        view = finder.findRequiredView(source, R.id.tv_notify_seller_send_out_order, "field 'tvNotifySellerSendOutOrder'");
        target.tvNotifySellerSendOutOrder = finder.castView(view, R.id.tv_notify_seller_send_out_order, "field 'tvNotifySellerSendOutOrder'");
        view = finder.findRequiredView(source, R.id.ll_waiting_send_out_order, "field 'llWaitingSendOutOrder'");
        target.llWaitingSendOutOrder = finder.castView(view, R.id.ll_waiting_send_out_order, "field 'llWaitingSendOutOrder'");
        view = finder.findRequiredView(source, R.id.tv_logistics_order, "field 'tvLogisticsOrder'");
        target.tvLogisticsOrder = finder.castView(view, R.id.tv_logistics_order, "field 'tvLogisticsOrder'");
        view = finder.findRequiredView(source, R.id.tv_confirmation_waiting_receipt_order, "field 'tvConfirmationWaitingReceiptOrder'");
        target.tvConfirmationWaitingReceiptOrder = finder.castView(view, R.id.tv_confirmation_waiting_receipt_order, "field 'tvConfirmationWaitingReceiptOrder'");
        view = finder.findRequiredView(source, R.id.ll_waiting_receipt_order, "field 'llWaitingReceiptOrder'");
        target.llWaitingReceiptOrder = finder.castView(view, R.id.ll_waiting_receipt_order, "field 'llWaitingReceiptOrder'");
        // This is the only optional lookup: if the layout has no view with this id, the field
        // becomes null instead of the call throwing, so code using tvStoreCommentsOrder must allow
        // for null.
        view = finder.findOptionalView(source, R.id.tv_store_comments_order, null);
        target.tvStoreCommentsOrder = finder.castView(view, R.id.tv_store_comments_order, "field 'tvStoreCommentsOrder'");
        view = finder.findRequiredView(source, R.id.tv_goods_comments_order, "field 'tvGoodsCommentsOrder'");
        target.tvGoodsCommentsOrder = finder.castView(view, R.id.tv_goods_comments_order, "field 'tvGoodsCommentsOrder'");
        view = finder.findRequiredView(source, R.id.ll_waiting_evaluate_order, "field 'llWaitingEvaluateOrder'");
        target.llWaitingEvaluateOrder = finder.castView(view, R.id.ll_waiting_evaluate_order, "field 'llWaitingEvaluateOrder'");
        view = finder.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder'");
        target.tvDeleteOrder = finder.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'");
        view = finder.findRequiredView(source, R.id.ll_remove_order, "field 'llRemoveOrder'");
        target.llRemoveOrder = finder.castView(view, R.id.ll_remove_order, "field 'llRemoveOrder'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
        // This is the last pair; the 21 fields assigned here are the ones unbind clears.
        view = finder.findRequiredView(source, R.id.tv_fenqi_num_price, "field 'tvFenqiNumPrice'");
        target.tvFenqiNumPrice = finder.castView(view, R.id.tv_fenqi_num_price, "field 'tvFenqiNumPrice'");
    }

    @Override
    public void unbind(T target) {
        target.sdvGoodsOrder = null;
        target.tvGoodsNameOrder = null;
        target.tvGoodsInfoOrder = null;
        target.tvGoodsNumberOrder = null;
        target.tvGoodsPriceOrder = null;
        target.tvGoodsCarriageOrder = null;
        target.tvCancelOrderOrder = null;
        target.tvPayOrder = null;

        target.llWaitingPayOrder = null;
        target.tvNotifySellerSendOutOrder = null;
        target.llWaitingSendOutOrder = null;
        target.tvLogisticsOrder = null;

        target.tvConfirmationWaitingReceiptOrder = null;
        target.llWaitingReceiptOrder = null;
        target.tvStoreCommentsOrder = null;
        target.tvGoodsCommentsOrder = null;
        target.llWaitingEvaluateOrder = null;
        target.tvDeleteOrder = null;
        target.llRemoveOrder = null;
        target.tvOrderState = null;
        target.tvFenqiNumPrice = null;
    }
}
