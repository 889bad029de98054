/*
 * Click handler in SearchGoodsResult2Fragment that opens the shopping cart through
 * ShoppingCartFragment.show, passing the fragment's activity field.
 */
package shopping.fragment.category;

import android.view.View;

import shopping.fragment.shoppingcart.ShoppingCartFragment;

class ShoppingCartClickListener implements View.OnClickListener {
    final SearchGoodsResult2Fragment fragment;

    ShoppingCartClickListener(SearchGoodsResult2Fragment searchGoodsResult2Fragment) {
        this.fragment = searchGoodsResult2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ShoppingCartFragment.show(this.fragment.activity);
    }
}
