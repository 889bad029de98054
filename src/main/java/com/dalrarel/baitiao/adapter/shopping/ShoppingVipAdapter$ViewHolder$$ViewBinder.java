/*
 * Fills each view field of ShoppingVipAdapter.ViewHolder from the row view passed as source, and
 * clears the same fields again in unbind. ButterKnife.bind, called from the ViewHolder
 * constructor, finds this class by its name and calls bind once for each holder it creates. Each
 * lookup pairs a resource id with a text naming the field. A missing id or a view of the wrong
 * type therefore fails at bind time with the field named, not later as a null or cast error deep
 * in the adapter. bind and unbind touch the same set of fields in the same order.
 */
package com.dalrarel.baitiao.adapter.shopping;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

/**
 * Typed on T so that any ViewHolder subclass can be bound with the same field assignments. target
 * is the holder whose package-private fields receive the views, and source is the inflated row
 * view searched for each id.
 */
public class ShoppingVipAdapter$ViewHolder$$ViewBinder<T extends ShoppingVipAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView searches source for the id and throws, quoting the field text, if the
        // id is absent. castView then casts the view to the field's declared type,
        // SimpleDraweeView here, and names the field on a mismatch.
        target.ivHeadBand = finder.castView(finder.findRequiredView(source, R.id.iv_head_band, "field 'ivHeadBand'"), R.id.iv_head_band, "field 'ivHeadBand'");
        // The product views follow one pattern: unsuffixed ids hold the product at index 0 in
        // bindItem, suffix 1 the product at index 1, and suffix 2 the product at index 2. Each
        // slot has an image, name, old price, carriage, new price, pay and fenqi count view.
        target.ivHeadPerson1 = finder.castView(finder.findRequiredView(source, R.id.iv_head_person1, "field 'ivHeadPerson1'"), R.id.iv_head_person1, "field 'ivHeadPerson1'");
        target.tvGoodsNameSearchResult1 = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name_search_result1, "field 'tvGoodsNameSearchResult1'"), R.id.tv_goods_name_search_result1, "field 'tvGoodsNameSearchResult1'");
        target.tvGoodsOldPriceSearchResult1 = finder.castView(finder.findRequiredView(source, R.id.tv_goods_old_price_search_result1, "field 'tvGoodsOldPriceSearchResult1'"), R.id.tv_goods_old_price_search_result1, "field 'tvGoodsOldPriceSearchResult1'");
        target.tvCarriageSearchResult1 = finder.castView(finder.findRequiredView(source, R.id.tv_carriage_search_result1, "field 'tvCarriageSearchResult1'"), R.id.tv_carriage_search_result1, "field 'tvCarriageSearchResult1'");
        target.tvGoodsNewPriceSearchResult1 = finder.castView(finder.findRequiredView(source, R.id.tv_goods_new_price_search_result1, "field 'tvGoodsNewPriceSearchResult1'"), R.id.tv_goods_new_price_search_result1, "field 'tvGoodsNewPriceSearchResult1'");
        target.tvImmediatelyPaySearchResult1 = finder.castView(finder.findRequiredView(source, R.id.tv_immediately_pay_search_result1, "field 'tvImmediatelyPaySearchResult1'"), R.id.tv_immediately_pay_search_result1, "field 'tvImmediatelyPaySearchResult1'");
        target.ivHeadPerson2 = finder.castView(finder.findRequiredView(source, R.id.iv_head_person2, "field 'ivHeadPerson2'"), R.id.iv_head_person2, "field 'ivHeadPerson2'");
        target.tvGoodsNameSearchResult2 = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name_search_result2, "field 'tvGoodsNameSearchResult2'"), R.id.tv_goods_name_search_result2, "field 'tvGoodsNameSearchResult2'");
        target.tvGoodsOldPriceSearchResult2 = finder.castView(finder.findRequiredView(source, R.id.tv_goods_old_price_search_result2, "field 'tvGoodsOldPriceSearchResult2'"), R.id.tv_goods_old_price_search_result2, "field 'tvGoodsOldPriceSearchResult2'");
        target.tvCarriageSearchResult2 = finder.castView(finder.findRequiredView(source, R.id.tv_carriage_search_result2, "field 'tvCarriageSearchResult2'"), R.id.tv_carriage_search_result2, "field 'tvCarriageSearchResult2'");
        target.tvGoodsNewPriceSearchResult2 = finder.castView(finder.findRequiredView(source, R.id.tv_goods_new_price_search_result2, "field 'tvGoodsNewPriceSearchResult2'"), R.id.tv_goods_new_price_search_result2, "field 'tvGoodsNewPriceSearchResult2'");
        // These ids use the tx_ prefix while the fields use tv. The lookup goes by id alone, so
        // the field name matters only in the error text.
        target.tvFenqinum1 = finder.castView(finder.findRequiredView(source, R.id.tx_fenqinum1, "field 'tvFenqinum1'"), R.id.tx_fenqinum1, "field 'tvFenqinum1'");
        target.tvFenqinum2 = finder.castView(finder.findRequiredView(source, R.id.tx_fenqinum2, "field 'tvFenqinum2'"), R.id.tx_fenqinum2, "field 'tvFenqinum2'");
        target.tvFenqinum = finder.castView(finder.findRequiredView(source, R.id.tx_fenqinum, "field 'tvFenqinum'"), R.id.tx_fenqinum, "field 'tvFenqinum'");
        target.tvImmediatelyPaySearchResult2 = finder.castView(finder.findRequiredView(source, R.id.tv_immediately_pay_search_result2, "field 'tvImmediatelyPaySearchResult2'"), R.id.tv_immediately_pay_search_result2, "field 'tvImmediatelyPaySearchResult2'");
        target.ivHeadPerson = finder.castView(finder.findRequiredView(source, R.id.iv_head_person, "field 'ivHeadPerson'"), R.id.iv_head_person, "field 'ivHeadPerson'");
        target.tvGoodsNameSearchResult = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name_search_result, "field 'tvGoodsNameSearchResult'"), R.id.tv_goods_name_search_result, "field 'tvGoodsNameSearchResult'");
        target.tvGoodsOldPriceSearchResult = finder.castView(finder.findRequiredView(source, R.id.tv_goods_old_price_search_result, "field 'tvGoodsOldPriceSearchResult'"), R.id.tv_goods_old_price_search_result, "field 'tvGoodsOldPriceSearchResult'");
        target.tvCarriageSearchResult = finder.castView(finder.findRequiredView(source, R.id.tv_carriage_search_result, "field 'tvCarriageSearchResult'"), R.id.tv_carriage_search_result, "field 'tvCarriageSearchResult'");
        target.tvGoodsNewPriceSearchResult = finder.castView(finder.findRequiredView(source, R.id.tv_goods_new_price_search_result, "field 'tvGoodsNewPriceSearchResult'"), R.id.tv_goods_new_price_search_result, "field 'tvGoodsNewPriceSearchResult'");
        target.tvImmediatelyPaySearchResult = finder.castView(finder.findRequiredView(source, R.id.tv_immediately_pay_search_result, "field 'tvImmediatelyPaySearchResult'"), R.id.tv_immediately_pay_search_result, "field 'tvImmediatelyPaySearchResult'");
        // The three LinearLayouts wrap one product slot each, and ll_main wraps the product area
        // as a whole. The adapter switches their visibility on each bind and attaches click
        // listeners to them.
        target.llProduct1 = finder.castView(finder.findRequiredView(source, R.id.ll_product1, "field 'llProduct1'"), R.id.ll_product1, "field 'llProduct1'");
        target.llProduct2 = finder.castView(finder.findRequiredView(source, R.id.ll_product2, "field 'llProduct2'"), R.id.ll_product2, "field 'llProduct2'");
        target.llProduct = finder.castView(finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'"), R.id.ll_product, "field 'llProduct'");
        target.ll_main = finder.castView(finder.findRequiredView(source, R.id.ll_main, "field 'll_main'"), R.id.ll_main, "field 'll_main'");
    }

    /**
     * Sets every field that bind filled back to null, so the holder stops referencing the row's
     * views. Reading any of these fields afterwards gives null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.ivHeadBand = null;
        target.ivHeadPerson1 = null;
        target.tvGoodsNameSearchResult1 = null;
        target.tvGoodsOldPriceSearchResult1 = null;
        target.tvCarriageSearchResult1 = null;
        target.tvGoodsNewPriceSearchResult1 = null;
        target.tvImmediatelyPaySearchResult1 = null;
        target.ivHeadPerson2 = null;
        target.tvGoodsNameSearchResult2 = null;
        target.tvGoodsOldPriceSearchResult2 = null;
        target.tvCarriageSearchResult2 = null;
        target.tvGoodsNewPriceSearchResult2 = null;
        target.tvFenqinum1 = null;
        target.tvFenqinum2 = null;
        target.tvFenqinum = null;
        target.tvImmediatelyPaySearchResult2 = null;
        target.ivHeadPerson = null;
        target.tvGoodsNameSearchResult = null;
        target.tvGoodsOldPriceSearchResult = null;
        target.tvCarriageSearchResult = null;
        target.tvGoodsNewPriceSearchResult = null;
        target.tvImmediatelyPaySearchResult = null;
        target.llProduct1 = null;
        target.llProduct2 = null;
        target.llProduct = null;
        target.ll_main = null;
    }
}
