package shopping.adapter.shoppingcart;

import android.view.View;

import shopping.bean.ShoppingCartGoods;

/**
 * Listener that increases the quantity of a cart item by one when clicked.
 */
class IncreaseQuantityListener implements View.OnClickListener {

    final ShoppingcartAdapter adapter;
    final ShoppingCartGoods goods;
    final ShoppingcartAdapter.ViewHolder holder;

    IncreaseQuantityListener(ShoppingcartAdapter adapter, ShoppingCartGoods goods, ShoppingcartAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Build product ID string
        String itemId = goods.getProduct_id();
        // A non-zero SKU is appended after a dot, e.g. product "12" with SKU "3" gives "12.3". A
        // zero SKU keeps the bare product id. A non-numeric SKU throws NumberFormatException.
        if (Integer.valueOf(goods.getSku_id()) != 0) {
            itemId = itemId + "." + goods.getSku_id();
        }
        // Increment the current quantity
        int newQty = Integer.valueOf(goods.getQuantity()).intValue() + 1;
        String updatedQuantity = newQty + "";
        adapter.updateGoodsNumber(holder, itemId, updatedQuantity);
    }
}
