/*
 * Gives Gson the List<Goods> type that SearchGoodsResult2Callback uses to parse each page of
 * goods.
 */
package shopping.fragment.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Goods;

class SearchGoodsResult2TypeToken extends TypeToken<List<Goods>> {
    final SearchGoodsResult2Callback callback;

    SearchGoodsResult2TypeToken(SearchGoodsResult2Callback searchGoodsResult2Callback) {
        this.callback = searchGoodsResult2Callback;
    }
}
