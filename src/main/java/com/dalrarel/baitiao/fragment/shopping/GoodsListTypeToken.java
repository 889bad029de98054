/*
 * Subclassing TypeToken fixes List<Goods> as the generic supertype, so Gson can build a typed
 * Goods list.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Goods;

class GoodsListTypeToken extends TypeToken<List<Goods>> {
    final CategoryProductCallback outer;

    GoodsListTypeToken(CategoryProductCallback callback) {
        outer = callback;
    }
}
