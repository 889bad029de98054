/*
 * Binds the four evaluation views of a GoodsEvaluateFragment and releases them again: bind finds
 * each view in the source by resource id, casts it to the field's type and stores it on the
 * target, and unbind sets the same four fields back to null.
 */
package shopping.fragment.person;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class GoodsEvaluateFragment$$ViewBinder<T extends GoodsEvaluateFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.ratingBar_goods_detail, "field 'ratingBarGoodsDetail'");
    target.ratingBarGoodsDetail = finder.castView(view, R.id.ratingBar_goods_detail, "field 'ratingBarGoodsDetail'");
    view = finder.findRequiredView(source, R.id.ratingBar_goods_quality, "field 'ratingBarGoodsQuality'");
    target.ratingBarGoodsQuality = finder.castView(view, R.id.ratingBar_goods_quality, "field 'ratingBarGoodsQuality'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_finish_evaluate, "field 'tvFinishEvaluate'");
    target.tvFinishEvaluate = finder.castView(view, R.id.tv_finish_evaluate, "field 'tvFinishEvaluate'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the old view hierarchy be collected; the fragment must not
    // touch these fields after unbind.
    target.ratingBarGoodsDetail = null;
    target.ratingBarGoodsQuality = null;
    target.etContent = null;
    target.tvFinishEvaluate = null;
  }
}
