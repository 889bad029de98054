/*
 * Opens the goods detail screen for the tapped row of SearchGoodsResult2Fragment, passing the
 * product_id of the matching goodsList entry.
 */
package shopping.fragment.category;

import android.view.View;

import shopping.adapter.category.SearchGoods2ItemClickCallback;

class SearchGoodsResult2ItemClickListener implements SearchGoods2ItemClickCallback {
    final SearchGoodsResult2Fragment fragment;

    SearchGoodsResult2ItemClickListener(SearchGoodsResult2Fragment searchGoodsResult2Fragment) {
        this.fragment = searchGoodsResult2Fragment;
    }

    @Override // shopping.adapter.category.SearchGoods2ItemClickCallback
    public void onItemClick(View view, int position) {
        // position indexes goodsList directly, so adapter rows must map one-to-one onto it.
        GoodsDetailFragment.show(this.fragment.activity, this.fragment.goodsList.get(position).getProduct_id());
    }
}
