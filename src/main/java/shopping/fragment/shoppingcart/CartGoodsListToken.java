/*
 * Subclasses TypeToken so Gson can read the generic type List<ShoppingCartGoods> at runtime when
 * parsing cart data.
 */
package shopping.fragment.shoppingcart;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.ShoppingCartGoods;

 class CartGoodsListToken extends TypeToken<List<ShoppingCartGoods>> {
    final CartDataCallback parent;

    CartGoodsListToken(CartDataCallback parent) {
        super();
        this.parent = parent;
    }
}
