/*
 * Fills and clears the view fields of a history search holder: bind looks up each id as an
 * optional view and casts it to the field's type, and unbind sets every field back to null.
 */
package shopping.adapter.category;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class HistorySearchGoodsAdapter$ViewHolder$$ViewBinder<T extends HistorySearchGoodsAdapter$ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object obj) {
        // A missing id leaves the field null instead of failing, so this one holder can serve both
        // layouts the adapter inflates.
        holder.tvHistorySearch = finder.castView(finder.findOptionalView(obj, R.id.tv_history_search, null), R.id.tv_history_search, "field 'tvHistorySearch'");
        holder.tvDeleteHostorySearchData = finder.castView(finder.findOptionalView(obj, R.id.tv_delete_hostory_search_data, null), R.id.tv_delete_hostory_search_data, "field 'tvDeleteHostorySearchData'");
        holder.img = finder.castView(finder.findOptionalView(obj, R.id.dele, null), R.id.dele, "field 'img'");
    }

    @Override
    public void unbind(T holder) {
        holder.tvHistorySearch = null;
        holder.tvDeleteHostorySearchData = null;
        holder.img = null;
    }
}
