/*
 * Supplies Gson with List<GoodsBrand> as the target type for the brand JSON array.
 */
package shopping.fragment.indulgence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.GoodsBrand;

/**
 * 热门品牌 type token
 */
class BrandsTypeToken extends TypeToken<List<GoodsBrand>> {

    final BrandsCallback callback;

    BrandsTypeToken(BrandsCallback brandsCallback) {
        this.callback = brandsCallback;
    }
}
