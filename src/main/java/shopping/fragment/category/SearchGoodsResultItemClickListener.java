/*
 * Opens ShoppingCacheActivity for the tapped search result, sending type "1" and the row's
 * product_id as intent extras.
 */
package shopping.fragment.category;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

import shopping.adapter.category.SearchGoodsItemClickCallback;

class SearchGoodsResultItemClickListener implements SearchGoodsItemClickCallback {
    final SearchGoodsResultFragment fragment;

    SearchGoodsResultItemClickListener(SearchGoodsResultFragment searchGoodsResultFragment) {
        this.fragment = searchGoodsResultFragment;
    }

    @Override // shopping.adapter.category.SearchGoodsItemClickCallback
    public void onItemClick(View view, int position) {
        // The fragment's activity is the intent's context, while startActivity is called on the
        // fragment itself.
        Intent intent = new Intent(this.fragment.getActivity(), ShoppingCacheActivity.class);
        intent.putExtra("type", "1");
        // position maps straight onto goodsList, so adapter rows and the list must stay in the
        // same order.
        intent.putExtra("product_id", this.fragment.goodsList.get(position).getProduct_id());
        this.fragment.startActivity(intent);
    }
}
