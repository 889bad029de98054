/*
 * Decides where a tap on a goods entry in SearchGoodsResult2Adapter leads. A logged-out user is
 * sent to login with 40001. A goods whose sku attribute string is empty opens order confirmation
 * directly, and any other goods opens its detail page.
 */
package shopping.adapter.category;

import android.view.View;

import shopping.bean.Goods;
import shopping.fragment.category.GoodsDetailFragment;
import shopping.fragment.category.OrderConfirmationFragment;
import shopping.util.UiUtils;

class SearchGoods2ClickListener implements View.OnClickListener {
    final SearchGoodsResult2Adapter adapter;
    final Goods goods;

    SearchGoods2ClickListener(SearchGoodsResult2Adapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // Login is checked first, so the sku attribute is read only for logged-in users, and it
        // must not be null because equals is called on it.
        if (!UiUtils.isLoggedIn()) {
            UiUtils.startLoginForResult(adapter.fragment,
                    null,
                    40001);
        } else if (this.goods.getSku_attr().equals("")) {
            // The product id and the string "1" go straight to the order confirmation screen,
            // skipping the detail page.
            OrderConfirmationFragment.show(adapter.fragment.activity,
                    this.goods.getProduct_id(),
                    "1");
        } else {
            GoodsDetailFragment.show(adapter.fragment.activity,
                    this.goods.getProduct_id());
        }

    }
}
