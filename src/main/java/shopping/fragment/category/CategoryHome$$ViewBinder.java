/*
 * Copies the nine views of the category layout into the matching fields of a CategoryHome, and
 * clears them again later. bind looks up each id through the Finder, which throws and names the
 * quoted field when the view is absent. It then casts the view to the field's declared type.
 * unbind nulls the same nine fields, so the target keeps no view references once its layout is
 * gone, and bind must finish before the target touches any of these fields.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class CategoryHome$$ViewBinder<T extends CategoryHome> implements ViewBinder<T> {
    /**
     * source is the inflated root passed to ButterKnife.bind, and every lookup searches inside it;
     * the single local variable only carries each found view to its cast.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_search_goods_ategory, "field 'tvSearchGoodsAtegory'");
        target.tvSearchGoodsAtegory = finder.castView(view, R.id.tv_search_goods_ategory, "field 'tvSearchGoodsAtegory'");
        view = finder.findRequiredView(source, R.id.rl_search_goods, "field 'rlSearchGoods'");
        target.rlSearchGoods = finder.castView(view, R.id.rl_search_goods, "field 'rlSearchGoods'");
        view = finder.findRequiredView(source, R.id.rcv_category, "field 'rcvCategory'");
        target.rcvCategory = finder.castView(view, R.id.rcv_category, "field 'rcvCategory'");
        view = finder.findRequiredView(source, R.id.rcv_sub_category, "field 'rcvSubCategory'");
        target.rcvSubCategory = finder.castView(view, R.id.rcv_sub_category, "field 'rcvSubCategory'");
        view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
        target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
        view = finder.findRequiredView(source, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
        target.tvTitleActionbar = finder.castView(view, R.id.tv_title_actionbar, "field 'tvTitleActionbar'");
        view = finder.findRequiredView(source, R.id.iv_purchase, "field 'ivPurchase'");
        target.ivPurchase = finder.castView(view, R.id.iv_purchase, "field 'ivPurchase'");
        view = finder.findRequiredView(source, R.id.ll_rcv, "field 'llRcv'");
        target.llRcv = finder.castView(view, R.id.ll_rcv, "field 'llRcv'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    }

    /**
     * Resets exactly the fields bind assigns, so a field added to one method has to be added to
     * the other.
     */
    @Override public void unbind(T target) {
        target.tvSearchGoodsAtegory = null;
        target.rlSearchGoods = null;
        target.rcvCategory = null;
        target.rcvSubCategory = null;
        target.ivCar = null;
        target.tvTitleActionbar = null;
        target.ivPurchase = null;
        target.llRcv = null;
        target.pb = null;
    }
}
