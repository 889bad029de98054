package shopping.fragment.category;

import android.view.View;
import android.widget.TextView;

/**
 * 搜索标签点击事件
 */
class SearchGoodsTagClickListener implements net.zalsabex.multipletextview.library.OnTagClickListener {
    /**
     * The view passed to onTagClick() must be a TextView, and its text becomes the search keyword.
     */
    final SearchGoodsFragment fragment;

    SearchGoodsTagClickListener(SearchGoodsFragment searchGoodsFragment) {
        this.fragment = searchGoodsFragment;
    }

    @Override // net.zalsabex.multipletextview.library.OnTagClickListener
    public void onTagClick(View view, int position) {
        this.fragment.keyword = ((TextView) view).getText().toString();
        this.fragment.etSearchGoodsName.setText(this.fragment.keyword);
        // The keyword is set and mirrored in the input box before onKeywordChosen runs, so both
        // already hold the tag text.
        this.fragment.onKeywordChosen();
        SearchGoodsResultFragment.show(this.fragment.activity, this.fragment.keyword);
    }
}
