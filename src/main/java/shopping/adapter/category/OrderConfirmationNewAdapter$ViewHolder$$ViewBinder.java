/*
 * Fills each view field of the order-confirmation row holder from the row's view, and clears those
 * fields again on unbind. bind makes one lookup per field. findOptionalView searches the source
 * view for an id and gives null when the id is absent. castView then returns the result as the
 * field's declared type, and the quoted field name labels the error if that cast fails. Because
 * lookups are optional, a layout that lacks an id leaves that field null instead of failing the
 * whole bind. This matters because one holder class is used for both the goods row layout and the
 * loan footer layout. unbind sets the same twenty-four fields back to null.
 */
package shopping.adapter.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * T is bounded by the holder so this binder can assign the holder's package-private fields
 * directly, which works because both classes sit in the same package.
 */
public class OrderConfirmationNewAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmationNewAdapter$ViewHolder> implements ViewBinder<T> {

    /**
     * Each pair of statements looks up one id and writes one field, reusing the single local view
     * variable, so the pairs can be reordered freely. A field added to the holder needs a pair
     * here and a nulling line in unbind, or it stays unset or keeps a stale view.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // 单个商品信息相关控件绑定
        View view = (View) finder.findOptionalView(source, R.id.sdv_brand_picture_order_confirmation,
                null);
        target.sdvBrandPictureOrderConfirmation = finder.castView(view, R.id.sdv_brand_picture_order_confirmation,
                "field 'sdvBrandPictureOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.tv_goods_name_order_confirmation,
                null);
        target.tvGoodsNameOrderConfirmation = finder.castView(view, R.id.tv_goods_name_order_confirmation,
                "field 'tvGoodsNameOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.sdv_goods_picture_order_confirmation,
                null);
        target.sdvGoodsPictureOrderConfirmation = finder.castView(view, R.id.sdv_goods_picture_order_confirmation,
                "field 'sdvGoodsPictureOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.tv_goods_info_order_confirmation,
                null);
        target.tvGoodsInfoOrderConfirmation = finder.castView(view, R.id.tv_goods_info_order_confirmation,
                "field 'tvGoodsInfoOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.tv_goods_price_order_confirmation,
                null);
        target.tvGoodsPriceOrderConfirmation = finder.castView(view, R.id.tv_goods_price_order_confirmation,
                "field 'tvGoodsPriceOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.tx_fenqinum,
                null);
        // The id tx_fenqinum and the field tvFenqinum do not share a name; in every pair the
        // quoted text names the field, not the id.
        target.tvFenqinum = finder.castView(view, R.id.tx_fenqinum,
                "field 'tvFenqinum'");
        view = (View) finder.findOptionalView(source, R.id.tv_standard_type,
                null);
        // skuText is filled from tv_standard_type; a row layout without that id leaves skuText
        // null, and code using it must allow for that.
        target.skuText = finder.castView(view, R.id.tv_standard_type,
                "field 'skuText'");
        view = (View) finder.findOptionalView(source, R.id.tv_purchase_number_order_confirmation,
                null);
        target.tvPurchaseNumberOrderConfirmation = finder.castView(view, R.id.tv_purchase_number_order_confirmation,
                "field 'tvPurchaseNumberOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.tv_all_purchase_number_order_confirmation,
                null);
        target.tvAllPurchaseNumberOrderConfirmation = finder.castView(view, R.id.tv_all_purchase_number_order_confirmation,
                "field 'tvAllPurchaseNumberOrderConfirmation'");
        view = (View) finder.findOptionalView(source, R.id.tv_all_goods_price_order_confirmation,
                null);
        target.tvAllGoodsPriceOrderConfirmation = finder.castView(view, R.id.tv_all_goods_price_order_confirmation,
                "field 'tvAllGoodsPriceOrderConfirmation'");
        //选择付首付相关控件绑定
        view = (View) finder.findOptionalView(source, R.id.choose_shoufu,
                null);
        // chooseShoufuView, payAllView and chooseLoanTimeView are the containers that bindLoan
        // shows or hides, depending on whether the order group has instalments.
        target.chooseShoufuView = finder.castView(view, R.id.choose_shoufu,
                "field 'chooseShoufuView'");
        view = (View) finder.findOptionalView(source, R.id.choose_shoufu_amount,
                null);
        // shoufuAmountText receives the down-payment or subtotal string that bindLoan writes and
        // that bindGoods later reads back and parses as a number.
        target.shoufuAmountText = finder.castView(view, R.id.choose_shoufu_amount,
                "field 'shoufuAmountText'");
        view = (View) finder.findOptionalView(source, R.id.all_amount,
                null);
        target.allAmountText = finder.castView(view, R.id.all_amount,
                "field 'allAmountText'");
        view = (View) finder.findOptionalView(source, R.id.pay_all,
                null);
        target.payAllView = finder.castView(view, R.id.pay_all,
                "field 'payAllView'");
        view = (View) finder.findOptionalView(source, R.id.choose_loan_time,
                null);
        target.chooseLoanTimeView = finder.castView(view, R.id.choose_loan_time,
                "field 'chooseLoanTimeView'");

        //选择期数相关控件绑定
        view = (View) finder.findOptionalView(source, R.id.choose_time_text,
                null);
        target.chooseTimeText = finder.castView(view, R.id.choose_time_text,
                "field 'chooseTimeText'");

        view = (View) finder.findOptionalView(source, R.id.tv_monthpay_time,
                null);
        target.tvMonthpayTime = finder.castView(view, R.id.tv_monthpay_time,
                "field 'tvMonthpayTime'");

        view = (View) finder.findOptionalView(source, R.id.tv_amount_title,
                null);
        // tvAmountTitle's text is compared against "小计" in bindGoods to decide how
        // shoufuAmountText is parsed.
        target.tvAmountTitle= finder.castView(view, R.id.tv_amount_title,
                "field 'tvAmountTitle'");
         view = (View) finder.findOptionalView(source, R.id.tv_goods_order_number,
                null);
        target.tvGoodsOrderNumber= finder.castView(view, R.id.tv_goods_order_number,
                "field 'tvGoodsOrderNumber'");
        view = (View) finder.findOptionalView(source, R.id.cb_anonymity_pay_order_confirmation,
                null);
        // The only CheckBox among the bound fields; every other field is a text view, an image
        // view or a LinearLayout.
        target.cbAnonymityPayOrderConfirmation= finder.castView(view, R.id.cb_anonymity_pay_order_confirmation,
                "field 'cbAnonymityPayOrderConfirmation'");



        //全额支付相关控件绑定
        view = (View) finder.findOptionalView(source, R.id.tv_first_pay_all,
                null);
        target.tvFirstPayAll = finder.castView(view, R.id.tv_first_pay_all,
                "field 'tvFirstPayAll'");
        view = (View) finder.findOptionalView(source, R.id.ll_discount,
                null);
        target.llDiscount = finder.castView(view, R.id.ll_discount,
                "field 'llDiscount'");
           view = (View) finder.findOptionalView(source, R.id.ll_data,
                null);
        // ll_data is the block that bindGoods shows only on the last goods row and hides on all
        // the others.
        target.ll_data= finder.castView(view, R.id.ll_data,
                "field 'll_data'");
        view = (View) finder.findOptionalView(source, R.id.tv_discount_num,
                null);
        // tvDiscountNum later shows either the chosen coupon's name or the number of coupons
        // available.
        target.tvDiscountNum= finder.castView(view, R.id.tv_discount_num,
                "field 'tvDiscountNum'");
    }

    /**
     * Clears every field that bind set, so the holder stops referring to the views of its released
     * layout; code reading the fields after this sees null. The list must stay in step with bind.
     */
    @Override
    public void unbind(T target) {
        target.sdvBrandPictureOrderConfirmation = null;
        target.tvGoodsNameOrderConfirmation = null;
        target.sdvGoodsPictureOrderConfirmation = null;
        target.tvGoodsInfoOrderConfirmation = null;
        target.tvGoodsPriceOrderConfirmation = null;
        target.tvFenqinum = null;
        target.skuText = null;
        target.tvPurchaseNumberOrderConfirmation = null;
        target.tvAllPurchaseNumberOrderConfirmation = null;
        target.tvAllGoodsPriceOrderConfirmation = null;
        target.chooseShoufuView = null;
        target.shoufuAmountText = null;
        target.allAmountText = null;
        target.payAllView = null;
        target.chooseLoanTimeView = null;
        target.chooseTimeText = null;
        target.tvMonthpayTime = null;
        target.tvAmountTitle = null;
        target.tvGoodsOrderNumber = null;
        target.cbAnonymityPayOrderConfirmation = null;
        // 全额支付相关控件
        target.tvFirstPayAll = null;
        target.llDiscount = null;
        target.ll_data = null;
        target.tvDiscountNum = null;
    }
}
