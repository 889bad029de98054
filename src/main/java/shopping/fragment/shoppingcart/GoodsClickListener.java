/*
 * Opens the product detail screen for a tapped cart row, using the product id at that position in
 * the fragment's goodsList; the position must be a valid index into it.
 */
package shopping.fragment.shoppingcart;

import android.view.View;

import shopping.adapter.shoppingcart.CartItemClickListener;
import shopping.fragment.category.GoodsDetailFragment;

 class GoodsClickListener implements CartItemClickListener {
    final ShoppingCartFragment fragment;

    @Override
    public void onCartItemClick(View view, int position) {
        GoodsDetailFragment.show(fragment.context, fragment.goodsList.get(position).getProduct_id());
    }

    GoodsClickListener(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
