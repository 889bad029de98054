/*
 * Holds the views of one row in the order-confirmation list; the adapter uses this single class
 * for both the goods rows and the loan footer row. The constructor stores the owning adapter and
 * then calls ButterKnife.bind. That call fills the @Bind fields through the matching class named
 * with the $$ViewBinder suffix, so the fields are ready once construction ends. Ids missing from
 * the inflated layout leave their fields null.
 */
package shopping.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderConfirmationNewAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_brand_picture_order_confirmation)
        SimpleDraweeView sdvBrandPictureOrderConfirmation;
        @Bind(R.id.tv_goods_name_order_confirmation)
        TextView tvGoodsNameOrderConfirmation;
        @Bind(R.id.sdv_goods_picture_order_confirmation)
        SimpleDraweeView sdvGoodsPictureOrderConfirmation;
        @Bind(R.id.tv_goods_info_order_confirmation)
        TextView tvGoodsInfoOrderConfirmation;
        @Bind(R.id.tv_goods_price_order_confirmation)
        TextView tvGoodsPriceOrderConfirmation;
        @Bind(R.id.tx_fenqinum)
        TextView tvFenqinum;
        @Bind(R.id.tv_standard_type)
        TextView skuText;
        @Bind(R.id.tv_purchase_number_order_confirmation)
        TextView tvPurchaseNumberOrderConfirmation;
        @Bind(R.id.tv_all_purchase_number_order_confirmation)
        TextView tvAllPurchaseNumberOrderConfirmation;
        @Bind(R.id.tv_all_goods_price_order_confirmation)
        TextView tvAllGoodsPriceOrderConfirmation;
        @Bind(R.id.choose_shoufu)
        LinearLayout chooseShoufuView;
        @Bind(R.id.choose_shoufu_amount)
        TextView shoufuAmountText;
        @Bind(R.id.all_amount)
        TextView allAmountText;
        @Bind(R.id.pay_all)
        LinearLayout payAllView;
        @Bind(R.id.choose_loan_time)
        LinearLayout chooseLoanTimeView;
        @Bind(R.id.choose_time_text)
        TextView chooseTimeText;
        @Bind(R.id.tv_monthpay_time)
        TextView tvMonthpayTime;
        @Bind(R.id.tv_amount_title)
        TextView tvAmountTitle;
        @Bind(R.id.tv_goods_order_number)
        TextView tvGoodsOrderNumber;
        @Bind(R.id.cb_anonymity_pay_order_confirmation)
        CheckBox cbAnonymityPayOrderConfirmation;
        @Bind(R.id.tv_first_pay_all)
        TextView tvFirstPayAll;
        @Bind(R.id.ll_discount)
        LinearLayout llDiscount;
        @Bind(R.id.ll_data)
        LinearLayout ll_data;
        @Bind(R.id.tv_discount_num)
        TextView tvDiscountNum;

        /**
         * createItemViewHolder passes the adapter itself here, so each row keeps a reference to
         * the adapter that created it.
         */
        final OrderConfirmationNewAdapter adapter;

        public OrderConfirmationNewAdapter$ViewHolder(OrderConfirmationNewAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Runs after super(itemView), so itemView is already set when the binder searches it
            // for the row's views.
            ButterKnife.bind(this, itemView);
        }

    }
