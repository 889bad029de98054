/*
 * Turns a tap on a search-history entry into a search. The entry's text becomes the keyword and
 * fills the search box, and SearchGoodsResultFragment is shown for it.
 */
package shopping.fragment.category;

import android.view.View;

/**
 * 搜索历史点击事件
 */
class SearchGoodsHistoryClickListener implements shopping.adapter.category.HistoryItemClickListener {
    final SearchGoodsFragment fragment;

    SearchGoodsHistoryClickListener(SearchGoodsFragment searchGoodsFragment) {
        this.fragment = searchGoodsFragment;
    }

    @Override // shopping.adapter.category.HistoryItemClickListener
    public void onItemClick(View view, int position) {
        this.fragment.keyword = this.fragment.historyList.get(position).toString();
        this.fragment.etSearchGoodsName.setText(this.fragment.keyword);
        // onKeywordChosen runs before the result screen opens.
        this.fragment.onKeywordChosen();
        SearchGoodsResultFragment.show(this.fragment.activity, this.fragment.keyword);
    }
}
