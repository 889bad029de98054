/*
 * Holds the views of one order row for RecyclerView reuse. Its constructor calls ButterKnife.bind,
 * which assigns every @Bind field from the item view through the matching ViewBinder, so the
 * fields are ready as soon as the holder exists.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderGoodsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are package-private because the binder in the same package assigns them directly;
     * ButterKnife cannot bind private fields.
     */
    @Bind(R.id.sdv_goods_order)
    SimpleDraweeView sdvGoodsOrder;
    @Bind(R.id.tv_goods_name_order)
    TextView tvGoodsNameOrder;
    @Bind(R.id.tv_goods_info_order)
    TextView tvGoodsInfoOrder;
    @Bind(R.id.tv_goods_number_order)
    TextView tvGoodsNumberOrder;
    @Bind(R.id.tv_goods_price_order)
    TextView tvGoodsPriceOrder;
    @Bind(R.id.tv_goods_carriage_order)
    TextView tvGoodsCarriageOrder;
    @Bind(R.id.tv_cancel_order_order)
    TextView tvCancelOrderOrder;
    @Bind(R.id.tv_pay_order)
    TextView tvPayOrder;
    /**
     * Each LinearLayout is the button panel for one order state, and the adapter leaves at most
     * one of them visible.
     */
    @Bind(R.id.ll_waiting_pay_order)
    LinearLayout llWaitingPayOrder;

    @Bind(R.id.tv_notify_seller_send_out_order)
    TextView tvNotifySellerSendOutOrder;
    @Bind(R.id.ll_waiting_send_out_order)
    LinearLayout llWaitingSendOutOrder;
    @Bind(R.id.tv_logistics_order)
    TextView tvLogisticsOrder;

    @Bind(R.id.tv_confirmation_waiting_receipt_order)
    TextView tvConfirmationWaitingReceiptOrder;
    @Bind(R.id.ll_waiting_receipt_order)
    LinearLayout llWaitingReceiptOrder;


    /**
     * The layout may lack this view; the binder then leaves this field null.
     */
    @Bind(R.id.tv_store_comments_order)
    TextView tvStoreCommentsOrder;
    @Bind(R.id.tv_goods_comments_order)
    TextView tvGoodsCommentsOrder;
    @Bind(R.id.ll_waiting_evaluate_order)
    LinearLayout llWaitingEvaluateOrder;

    @Bind(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @Bind(R.id.ll_remove_order)
    LinearLayout llRemoveOrder;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_fenqi_num_price)
    TextView tvFenqiNumPrice;


    public OrderGoodsAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
