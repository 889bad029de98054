/*
 * Binds the six views of a search-result row into a SearchGoodsResult2Adapter$ViewHolder, and
 * releases them again. bind looks up each view by resource id in the given source and casts it to
 * the type of the matching holder field. unbind sets those same six fields back to null.
 */
package shopping.adapter.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class SearchGoodsResult2Adapter$ViewHolder$$ViewBinder<T extends SearchGoodsResult2Adapter$ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is missing from the layout, and its message names the
        // quoted field. castView then fails when the view does not match the field's type.
        view = finder.findRequiredView(source, R.id.iv_head_person, "field 'ivHeadPerson'");
        target.ivHeadPerson = finder.castView(view, R.id.iv_head_person, "field 'ivHeadPerson'");
        view = finder.findRequiredView(source, R.id.tv_goods_name_search_result, "field 'tvGoodsNameSearchResult'");
        target.tvGoodsNameSearchResult = finder.castView(view, R.id.tv_goods_name_search_result, "field 'tvGoodsNameSearchResult'");
        view = finder.findRequiredView(source, R.id.tv_goods_old_price_search_result, "field 'tvGoodsOldPriceSearchResult'");
        target.tvGoodsOldPriceSearchResult = finder.castView(view, R.id.tv_goods_old_price_search_result, "field 'tvGoodsOldPriceSearchResult'");
        view = finder.findRequiredView(source, R.id.tv_carriage_search_result, "field 'tvCarriageSearchResult'");
        target.tvCarriageSearchResult = finder.castView(view, R.id.tv_carriage_search_result, "field 'tvCarriageSearchResult'");
        view = finder.findRequiredView(source, R.id.tv_goods_new_price_search_result, "field 'tvGoodsNewPriceSearchResult'");
        target.tvGoodsNewPriceSearchResult = finder.castView(view, R.id.tv_goods_new_price_search_result, "field 'tvGoodsNewPriceSearchResult'");
        view = finder.findRequiredView(source, R.id.tv_immediately_pay_search_result, "field 'tvImmediatelyPaySearchResult'");
        target.tvImmediatelyPaySearchResult = finder.castView(view, R.id.tv_immediately_pay_search_result, "field 'tvImmediatelyPaySearchResult'");
    }

    @Override
    public void unbind(T target) {

        // After unbind, the holder keeps no view references, so it must be bound again before any
        // of its fields are used.
        target.ivHeadPerson = null;
        target.tvGoodsNameSearchResult = null;
        target.tvGoodsOldPriceSearchResult = null;
        target.tvCarriageSearchResult = null;
        target.tvGoodsNewPriceSearchResult = null;
        target.tvImmediatelyPaySearchResult = null;

    }
}
