/*
 * Supplies the List<Goods> type that SearchGoodsResultCallback passes to Gson to read search
 * results.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Goods;

class GoodsListTypeToken extends TypeToken<List<Goods>> {
    final SearchGoodsResultCallback callback;

    GoodsListTypeToken(SearchGoodsResultCallback searchGoodsResultCallback) {
        this.callback = searchGoodsResultCallback;
    }
}
