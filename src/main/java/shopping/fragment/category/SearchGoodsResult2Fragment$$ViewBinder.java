/*
 * Binds the four result views of SearchGoodsResult2Fragment by resource id into its
 * package-visible fields, and clears them again on unbind.
 */
package shopping.fragment.category;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class SearchGoodsResult2Fragment$$ViewBinder<T extends SearchGoodsResult2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so a layout that lacks any of these ids makes ButterKnife
        // throw, and the quoted field text names the missing field in that error.
        View view;
        view = finder.findRequiredView(source, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
        target.prrcvSearchGoodsResult = finder.castView(view, R.id.prrcv_search_goods_result, "field 'prrcvSearchGoodsResult'");
        view = finder.findRequiredView(source, R.id.tv_brand_category_result, "field 'tvBrandCategoryResult'");
        target.tvBrandCategoryResult = finder.castView(view, R.id.tv_brand_category_result, "field 'tvBrandCategoryResult'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the fragment from holding on to views after its view is
        // destroyed.
        target.prrcvSearchGoodsResult = null;
        target.tvBrandCategoryResult = null;
        target.pb = null;
        target.rlEmpty = null;
    }
}
