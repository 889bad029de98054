/*
 * Supplies the List<GoodsBrand> type that BrandLoadCallback hands to Gson when parsing brand JSON.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.GoodsBrand;

class BrandListTypeToken extends TypeToken<List<GoodsBrand>> {
    final BrandLoadCallback callback;

    BrandListTypeToken(BrandLoadCallback brandLoadCallback) {
        this.callback = brandLoadCallback;
    }
}
