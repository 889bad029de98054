/*
 * Connects an order confirmation holder to its layout. bind finds each of the twelve ids as an
 * optional view, casts it to the type of the matching field and stores it, and unbind nulls the
 * same twelve fields. The string passed with each lookup names the field, and it appears in the
 * error raised when the view found has the wrong type.
 */
package shopping.adapter.category;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class OrderConfirmationAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmationAdapter$ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object obj) {
        // Each lookup tolerates an absent id and leaves the field null. This lets the one holder
        // class serve both the goods row and the points row that the adapter inflates.
        holder.sdvBrandPictureOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.sdv_brand_picture_order_confirmation, null), R.id.sdv_brand_picture_order_confirmation, "field 'sdvBrandPictureOrderConfirmation'");
        holder.tvGoodsNameOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.tv_goods_name_order_confirmation, null), R.id.tv_goods_name_order_confirmation, "field 'tvGoodsNameOrderConfirmation'");
        holder.sdvGoodsPictureOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.sdv_goods_picture_order_confirmation, null), R.id.sdv_goods_picture_order_confirmation, "field 'sdvGoodsPictureOrderConfirmation'");
        holder.tvGoodsInfoOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.tv_goods_info_order_confirmation, null), R.id.tv_goods_info_order_confirmation, "field 'tvGoodsInfoOrderConfirmation'");
        holder.tvGoodsPriceOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.tv_goods_price_order_confirmation, null), R.id.tv_goods_price_order_confirmation, "field 'tvGoodsPriceOrderConfirmation'");
        // Here the id is tx_fenqinum while the field is tvFenqinum, and the descriptive string
        // follows the field name.
        holder.tvFenqinum = finder.castView(finder.findOptionalView(obj, R.id.tx_fenqinum, null), R.id.tx_fenqinum, "field 'tvFenqinum'");
        holder.tvPurchaseNumberOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.tv_purchase_number_order_confirmation, null), R.id.tv_purchase_number_order_confirmation, "field 'tvPurchaseNumberOrderConfirmation'");
        holder.tvAllPurchaseNumberOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.tv_all_purchase_number_order_confirmation, null), R.id.tv_all_purchase_number_order_confirmation, "field 'tvAllPurchaseNumberOrderConfirmation'");
        holder.tvAllGoodsPriceOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.tv_all_goods_price_order_confirmation, null), R.id.tv_all_goods_price_order_confirmation, "field 'tvAllGoodsPriceOrderConfirmation'");
        // The two check boxes are cast and bound the same way as the text views.
        holder.cbUseIntegralOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.cb_use_integral_order_confirmation, null), R.id.cb_use_integral_order_confirmation, "field 'cbUseIntegralOrderConfirmation'");
        holder.cbAnonymityPayOrderConfirmation = finder.castView(finder.findOptionalView(obj, R.id.cb_anonymity_pay_order_confirmation, null), R.id.cb_anonymity_pay_order_confirmation, "field 'cbAnonymityPayOrderConfirmation'");
        holder.tvFirstPayAll = finder.castView(finder.findOptionalView(obj, R.id.tv_first_pay_all, null), R.id.tv_first_pay_all, "field 'tvFirstPayAll'");

    }

    @Override
    public void unbind(T holder) {
        // Nulling every field drops the holder's references to the views of a discarded layout.
        // Any code that reads these fields after unbind must expect null.
        holder.sdvBrandPictureOrderConfirmation = null;
        holder.tvGoodsNameOrderConfirmation = null;
        holder.sdvGoodsPictureOrderConfirmation = null;
        holder.tvGoodsInfoOrderConfirmation = null;
        holder.tvGoodsPriceOrderConfirmation = null;
        holder.tvFenqinum = null;
        holder.tvPurchaseNumberOrderConfirmation = null;
        holder.tvAllPurchaseNumberOrderConfirmation = null;
        holder.tvAllGoodsPriceOrderConfirmation = null;
        holder.cbUseIntegralOrderConfirmation = null;
        holder.cbAnonymityPayOrderConfirmation = null;
        holder.tvFirstPayAll = null;

    }
}
