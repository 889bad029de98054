/*
 * Wires the nine view fields of GraphicDetailsFragment to views in an inflated layout and clears
 * them again. bind looks each view up by resource id and casts it to the field's type, and unbind
 * nulls the same nine fields. The fields hold views only between a bind and the matching unbind.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class GraphicDetailsFragment$$ViewBinder<T extends GraphicDetailsFragment> implements ViewBinder<T> {
  /**
   * Runs once per inflated view. Here source is the view root passed to ButterKnife.bind, and each
   * quoted field description is used only in the error message when a lookup or cast fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every id listed here must exist
    // in fragment_graphic_detail. castView fails when the view has another type, for example a
    // TextView found where the RadioGroup field expects a RadioGroup.
    view = finder.findRequiredView(source, R.id.rg_graphic_detail, "field 'rgGraphicDetail'");
    target.rgGraphicDetail = finder.castView(view, R.id.rg_graphic_detail, "field 'rgGraphicDetail'");
    view = finder.findRequiredView(source, R.id.rb_graphic_detail, "field 'rbGraphicDetail'");
    target.rbGraphicDetail = finder.castView(view, R.id.rb_graphic_detail, "field 'rbGraphicDetail'");
    view = finder.findRequiredView(source, R.id.rb_graphic_parameter, "field 'rbGraphicParameter'");
    target.rbGraphicParameter = finder.castView(view, R.id.rb_graphic_parameter, "field 'rbGraphicParameter'");
    view = finder.findRequiredView(source, R.id.tv_line_graphic_detail, "field 'tvLineGraphicDetail'");
    target.tvLineGraphicDetail = finder.castView(view, R.id.tv_line_graphic_detail, "field 'tvLineGraphicDetail'");
    view = finder.findRequiredView(source, R.id.tv_line_graphic_parameter, "field 'tvLineGraphicParameter'");
    target.tvLineGraphicParameter = finder.castView(view, R.id.tv_line_graphic_parameter, "field 'tvLineGraphicParameter'");
    view = finder.findRequiredView(source, R.id.ll_container_graphic_detail, "field 'llContainerGraphicDetail'");
    target.llContainerGraphicDetail = finder.castView(view, R.id.ll_container_graphic_detail, "field 'llContainerGraphicDetail'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_add_to_shopping_cart, "field 'tvAddToShoppingCart'");
    target.tvAddToShoppingCart = finder.castView(view, R.id.tv_add_to_shopping_cart, "field 'tvAddToShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_purchase_now, "field 'tvPurchaseNow'");
    target.tvPurchaseNow = finder.castView(view, R.id.tv_purchase_now, "field 'tvPurchaseNow'");
  }

  /**
   * Reached through ButterKnife.unbind from onDestroyView, this leaves all nine fields null so the
   * fragment holds no reference to the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.rgGraphicDetail = null;
    target.rbGraphicDetail = null;
    target.rbGraphicParameter = null;
    target.tvLineGraphicDetail = null;
    target.tvLineGraphicParameter = null;
    target.llContainerGraphicDetail = null;
    target.tvService = null;
    target.tvAddToShoppingCart = null;
    target.tvPurchaseNow = null;
  }
}
