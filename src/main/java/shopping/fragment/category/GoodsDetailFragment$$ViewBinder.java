/*
 * Connects each view field of GoodsDetailFragment to the view with the matching id under the given
 * source, and later clears those fields. bind looks up each view through the Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets every one of those 30 fields
 * back to null. The first 25 lookups are optional, so a missing id leaves the field null. The last
 * five (comment containers, down-payment text, slide layout and web view) are required. The
 * fragment's ButterKnife.bind call in onCreateView and ButterKnife.unbind in onDestroyView bracket
 * the time during which these fields can be non-null.
 */
package shopping.fragment.category;

import android.view.View;

import com.dalrarel.baitiao.R;

/**
 * The bound type T may be GoodsDetailFragment or any subclass. The fields it writes are
 * package-private, so this class in the same package assigns them directly instead of going
 * through setters.
 */
public class GoodsDetailFragment$$ViewBinder<T extends shopping.fragment.category.GoodsDetailFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same three steps: find the view under source, pass it through castView
   * with a description used in the library's error message if the view has the wrong type, then
   * assign it with a plain cast.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The optional lookup returns null when the layout has no such id. The null then passes
    // through castView and the cast unchanged, so the field stays null and the fragment's null
    // checks skip it.
    view = finder.findOptionalView(source, R.id.iv_back_goods_detail, null);
    view = finder.castView(view, R.id.iv_back_goods_detail, "field 'ivBackGoodsDetail'");
    target.ivBackGoodsDetail = (android.widget.ImageView) view;
    view = finder.findOptionalView(source, R.id.vp_goodsdetail, null);
    view = finder.castView(view, R.id.vp_goodsdetail, "field 'vpGoodsdetail'");
    target.vpGoodsdetail = (shopping.fragment.autosrcollviewpager.AutoScrollViewPager) view;
    view = finder.findOptionalView(source, R.id.ll_container_dot_goods_detail, null);
    view = finder.castView(view, R.id.ll_container_dot_goods_detail, "field 'llContainerDotGoodsDetail'");
    target.llContainerDotGoodsDetail = (android.widget.LinearLayout) view;
    view = finder.findOptionalView(source, R.id.tv_goods_attribute, null);
    view = finder.castView(view, R.id.tv_goods_attribute, "field 'tvGoodsAttribute'");
    target.tvGoodsAttribute = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_goods_price, null);
    view = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_goods_fenqinum, null);
    view = finder.castView(view, R.id.tv_goods_fenqinum, "field 'tvGoodsFenqinum'");
    target.tvGoodsFenqinum = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_goods_discount, null);
    view = finder.castView(view, R.id.tv_goods_discount, "field 'tvGoodsDiscount'");
    target.tvGoodsDiscount = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_area, null);
    view = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_area_price, null);
    view = finder.castView(view, R.id.tv_area_price, "field 'tvAreaPrice'");
    target.tvAreaPrice = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_carriage, null);
    view = finder.castView(view, R.id.tv_carriage, "field 'tvCarriage'");
    target.tvCarriage = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.iv_cut_down, null);
    view = finder.castView(view, R.id.iv_cut_down, "field 'ivCutDown'");
    target.ivCutDown = (android.widget.ImageView) view;
    view = finder.findOptionalView(source, R.id.tv_goods_number, null);
    view = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.iv_add, null);
    view = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (android.widget.ImageView) view;
    view = finder.findOptionalView(source, R.id.tv_goods_evaluation_number, null);
    view = finder.castView(view, R.id.tv_goods_evaluation_number, "field 'tvGoodsEvaluationNumber'");
    target.tvGoodsEvaluationNumber = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.sdv_person_header_goods_detail, null);
    view = finder.castView(view, R.id.sdv_person_header_goods_detail, "field 'sdvPersonHeaderGoodsDetail'");
    target.sdvPersonHeaderGoodsDetail = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findOptionalView(source, R.id.tv_person_name_goods_detail, null);
    view = finder.castView(view, R.id.tv_person_name_goods_detail, "field 'tvPersonNameGoodsDetail'");
    target.tvPersonNameGoodsDetail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_person_comment_goods_detail, null);
    view = finder.castView(view, R.id.tv_person_comment_goods_detail, "field 'tvPersonCommentGoodsDetail'");
    target.tvPersonCommentGoodsDetail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.ll_goods_all_evaluate_goods_detail, null);
    view = finder.castView(view, R.id.ll_goods_all_evaluate_goods_detail, "field 'llGoodsAllEvaluateGoodsDetail'");
    target.llGoodsAllEvaluateGoodsDetail = (android.widget.LinearLayout) view;
    view = finder.findOptionalView(source, R.id.sdv_merchant_header_goods_detail, null);
    view = finder.castView(view, R.id.sdv_merchant_header_goods_detail, "field 'sdvMerchantHeaderGoodsDetail'");
    target.sdvMerchantHeaderGoodsDetail = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findOptionalView(source, R.id.tv_merchant_name_goods_detail, null);
    view = finder.castView(view, R.id.tv_merchant_name_goods_detail, "field 'tvMerchantNameGoodsDetail'");
    target.tvMerchantNameGoodsDetail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_all_goods_number_goods_detail, null);
    view = finder.castView(view, R.id.tv_all_goods_number_goods_detail, "field 'tvAllGoodsNumberGoodsDetail'");
    target.tvAllGoodsNumberGoodsDetail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_sale_goods_number_goods_detail, null);
    view = finder.castView(view, R.id.tv_sale_goods_number_goods_detail, "field 'tvSaleGoodsNumberGoodsDetail'");
    target.tvSaleGoodsNumberGoodsDetail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_graphic_detail, null);
    view = finder.castView(view, R.id.tv_graphic_detail, "field 'tvGraphicDetail'");
    target.tvGraphicDetail = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_service, null);
    view = finder.castView(view, R.id.tv_service, "field 'tvService'");
    target.tvService = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_purchase_now, null);
    view = finder.castView(view, R.id.tv_purchase_now, "field 'tvPurchaseNow'");
    target.tvPurchaseNow = (android.widget.TextView) view;
    // From here on the lookups are required: a layout without one of these ids makes bind fail,
    // with the field description in the error, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment'");
    view = finder.castView(view, R.id.ll_goods_comment, "field 'llGoodsComment'");
    target.llGoodsComment = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty_comment, "field 'llEmptyComment'");
    view = finder.castView(view, R.id.ll_empty_comment, "field 'llEmptyComment'");
    target.llEmptyComment = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_goods_shoufu, "field 'tvGoodsShoufu'");
    view = finder.castView(view, R.id.tv_goods_shoufu, "field 'tvGoodsShoufu'");
    target.tvGoodsShoufu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.slidedetails, "field 'slidedetails'");
    view = finder.castView(view, R.id.slidedetails, "field 'slidedetails'");
    target.slidedetails = (com.dalrarel.baitiao.view.slidedetailslayout.SlideDetailsLayout) view;
    // The id slidedetails_behind is bound to the field webView. Both description strings name the
    // field, so a failure reports webView rather than the id.
    view = finder.findRequiredView(source, R.id.slidedetails_behind, "field 'webView'");
    view = finder.castView(view, R.id.slidedetails_behind, "field 'webView'");
    target.webView = (android.webkit.WebView) view;
  }

  /**
   * Releases every bound view so the fragment no longer holds the destroyed view hierarchy.
   * Afterwards any fragment code that reaches these fields sees null, which is why several of its
   * display methods test for null first.
   */
  @Override public void unbind(T target) {
    target.ivBackGoodsDetail = null;
    target.vpGoodsdetail = null;
    target.llContainerDotGoodsDetail = null;
    target.tvGoodsAttribute = null;
    target.tvGoodsPrice = null;
    target.tvGoodsFenqinum = null;
    target.tvGoodsDiscount = null;
    target.tvArea = null;
    target.tvAreaPrice = null;
    target.tvCarriage = null;
    target.ivCutDown = null;
    target.tvGoodsNumber = null;
    target.ivAdd = null;
    target.tvGoodsEvaluationNumber = null;
    target.sdvPersonHeaderGoodsDetail = null;
    target.tvPersonNameGoodsDetail = null;
    target.tvPersonCommentGoodsDetail = null;
    target.llGoodsAllEvaluateGoodsDetail = null;
    target.sdvMerchantHeaderGoodsDetail = null;
    target.tvMerchantNameGoodsDetail = null;
    target.tvAllGoodsNumberGoodsDetail = null;
    target.tvSaleGoodsNumberGoodsDetail = null;
    target.tvGraphicDetail = null;
    target.tvService = null;
    target.tvPurchaseNow = null;
    target.llGoodsComment = null;
    target.llEmptyComment = null;
    target.tvGoodsShoufu = null;
    target.slidedetails = null;
    target.webView = null;
  }
}
