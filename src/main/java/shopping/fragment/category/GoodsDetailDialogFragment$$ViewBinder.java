/*
 * Butter Knife binder for GoodsDetailDialogFragment: bind fills each view-typed field of the
 * fragment with the view of the matching id found under the inflated layout, and unbind sets every
 * one of those fields back to null. The fragment's ButterKnife.bind(this, view) in onCreateView
 * leads to bind, and ButterKnife.unbind(this) in onDestroyView leads to unbind, so the fields are
 * usable only between those two calls. Every field follows the same lookup-then-cast pattern, so a
 * new bound field needs a matching pair in bind and a null line in unbind.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

/**
 * The bound on T lets one binder serve the fragment and any subclass of it. Both classes sit in
 * the same package, so bind can assign the fragment's package-private fields directly.
 */
public class GoodsDetailDialogFragment$$ViewBinder<T extends shopping.fragment.category.GoodsDetailDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and every lookup searches under it. The
   * lookups run in order and stop at the first id the layout lacks, because findRequiredView fails
   * instead of returning null. Fields assigned before that point keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing or when castView
    // finds a view of the wrong type. castView infers that type from the field it is assigned to.
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.ll_color, "field 'llColor'");
    target.llColor = finder.castView(view, R.id.ll_color, "field 'llColor'");
    view = finder.findRequiredView(source, R.id.ll_values, "field 'llValues'");
    target.llValues = finder.castView(view, R.id.ll_values, "field 'llValues'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    view = finder.findRequiredView(source, R.id.id_choose, "field 'idChoose'");
    target.idChoose = finder.castView(view, R.id.id_choose, "field 'idChoose'");
    view = finder.findRequiredView(source, R.id.shoufu_text, "field 'shoufuText'");
    target.shoufuText = finder.castView(view, R.id.shoufu_text, "field 'shoufuText'");
    view = finder.findRequiredView(source, R.id.choose_period_view, "field 'choosePeriodView'");
    target.choosePeriodView = finder.castView(view, R.id.choose_period_view, "field 'choosePeriodView'");
    view = finder.findRequiredView(source, R.id.feiqi_view, "field 'feiqiView'");
    target.feiqiView = finder.castView(view, R.id.feiqi_view, "field 'feiqiView'");
    view = finder.findRequiredView(source, R.id.show_shoufu_view, "field 'shoufuView'");
    target.shoufuView = finder.castView(view, R.id.show_shoufu_view, "field 'shoufuView'");
    view = finder.findRequiredView(source, R.id.foot_shoufu_text, "field 'footShoufuText'");
    target.footShoufuText = finder.castView(view, R.id.foot_shoufu_text, "field 'footShoufuText'");
    view = finder.findRequiredView(source, R.id.foot_fenqi_text, "field 'footFenqiText'");
    target.footFenqiText = finder.castView(view, R.id.foot_fenqi_text, "field 'footFenqiText'");
    view = finder.findRequiredView(source, R.id.re_qezf, "field 're_qezf'");
    target.re_qezf = finder.castView(view, R.id.re_qezf, "field 're_qezf'");
    view = finder.findRequiredView(source, R.id.detail_dialog_view, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.detail_dialog_view, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.sku_goods_image, "field 'skuGoodsImage'");
    target.skuGoodsImage = finder.castView(view, R.id.sku_goods_image, "field 'skuGoodsImage'");
    view = finder.findRequiredView(source, R.id.sku_good_price, "field 'skuGoodsPrice'");
    target.skuGoodsPrice = finder.castView(view, R.id.sku_good_price, "field 'skuGoodsPrice'");
    view = finder.findRequiredView(source, R.id.sku_good_inv, "field 'skuGoodsInv'");
    target.skuGoodsInv = finder.castView(view, R.id.sku_good_inv, "field 'skuGoodsInv'");
    view = finder.findRequiredView(source, R.id.sku_goods_name, "field 'skuGoodsName'");
    target.skuGoodsName = finder.castView(view, R.id.sku_goods_name, "field 'skuGoodsName'");
    view = finder.findRequiredView(source, R.id.iv_pop_dismiss, "field 'skuPopDismiss'");
    target.skuPopDismiss = finder.castView(view, R.id.iv_pop_dismiss, "field 'skuPopDismiss'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'skuGoodsNumber'");
    target.skuGoodsNumber = finder.castView(view, R.id.goods_number, "field 'skuGoodsNumber'");
    view = finder.findRequiredView(source, R.id.cut_down, "field 'skuCutDown'");
    target.skuCutDown = finder.castView(view, R.id.cut_down, "field 'skuCutDown'");
    view = finder.findRequiredView(source, R.id.add, "field 'skuAdd'");
    target.skuAdd = finder.castView(view, R.id.add, "field 'skuAdd'");
    // These two CheckBox fields are the pair that the fragment's onClick keeps mutually exclusive.
    // If the layout gives either id another view type, castView fails here.
    view = finder.findRequiredView(source, R.id.cb_staging_pay, "field 'skuCBStagingPay'");
    target.skuCBStagingPay = finder.castView(view, R.id.cb_staging_pay, "field 'skuCBStagingPay'");
    view = finder.findRequiredView(source, R.id.cb_hold_pay, "field 'skuCBHoldPay'");
    target.skuCBHoldPay = finder.castView(view, R.id.cb_hold_pay, "field 'skuCBHoldPay'");
    view = finder.findRequiredView(source, R.id.ll_staging_pay, "field 'skuLLStagingPay'");
    target.skuLLStagingPay = finder.castView(view, R.id.ll_staging_pay, "field 'skuLLStagingPay'");
    view = finder.findRequiredView(source, R.id.tv_hold_pay, "field 'skuTvHoldPay'");
    target.skuTvHoldPay = finder.castView(view, R.id.tv_hold_pay, "field 'skuTvHoldPay'");
    view = finder.findRequiredView(source, R.id.tv_staging_pay, "field 'skuTvStagingPay'");
    target.skuTvStagingPay = finder.castView(view, R.id.tv_staging_pay, "field 'skuTvStagingPay'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
  }

  /**
   * Clears each field in the same order as bind, so the fragment holds no views once its view is
   * destroyed. This list must stay in step with bind, or a field keeps its old view.
   */
  @Override public void unbind(T target) {
    target.rcv = null;
    target.tvOk = null;
    target.llColor = null;
    target.llValues = null;
    target.lv = null;
    target.tvChoose = null;
    target.idChoose = null;
    target.shoufuText = null;
    target.choosePeriodView = null;
    target.feiqiView = null;
    target.shoufuView = null;
    target.footShoufuText = null;
    target.footFenqiText = null;
    target.re_qezf = null;
    target.detailView = null;
    target.skuGoodsImage = null;
    target.skuGoodsPrice = null;
    target.skuGoodsInv = null;
    target.skuGoodsName = null;
    target.skuPopDismiss = null;
    target.skuGoodsNumber = null;
    target.skuCutDown = null;
    target.skuAdd = null;
    target.skuCBStagingPay = null;
    target.skuCBHoldPay = null;
    target.skuLLStagingPay = null;
    target.skuTvHoldPay = null;
    target.skuTvStagingPay = null;
    target.ll_view = null;
  }
}
