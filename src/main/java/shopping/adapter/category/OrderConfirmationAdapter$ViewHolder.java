/*
 * Keeps references to the widgets of one order confirmation row, plus the adapter that created
 * that row. ButterKnife.bind in the constructor fills the annotated fields and leaves null any id
 * that the inflated layout lacks. One class serves both the goods row and the points row.
 */
package shopping.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderConfirmationAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * It is set once in the constructor and never changes, so code holding only the holder can
     * still reach its adapter.
     */
    final OrderConfirmationAdapter adapter;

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
    /**
     * Bound to the id tx_fenqinum. The adapter hides this view when the goods are not paid in
     * instalments.
     */
    @Bind(R.id.tx_fenqinum)
    TextView tvFenqinum;
    @Bind(R.id.tv_purchase_number_order_confirmation)
    TextView tvPurchaseNumberOrderConfirmation;
    @Bind(R.id.tv_all_purchase_number_order_confirmation)
    TextView tvAllPurchaseNumberOrderConfirmation;
    @Bind(R.id.tv_all_goods_price_order_confirmation)
    TextView tvAllGoodsPriceOrderConfirmation;
    @Bind(R.id.cb_use_integral_order_confirmation)
    CheckBox cbUseIntegralOrderConfirmation;
    @Bind(R.id.cb_anonymity_pay_order_confirmation)
    CheckBox cbAnonymityPayOrderConfirmation;
    @Bind(R.id.tv_first_pay_all)
    TextView tvFirstPayAll;

    public OrderConfirmationAdapter$ViewHolder(OrderConfirmationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
