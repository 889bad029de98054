/*
 * Supplies Gson with List<Goods> as the target type for the product JSON array.
 */
package shopping.fragment.indulgence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Goods;

/**
 * 商品 type token
 */
class ProductsTypeToken extends TypeToken<List<Goods>> {

    final ProductsCallback callback;

    ProductsTypeToken(ProductsCallback callback) {
        this.callback = callback;
    }
}
