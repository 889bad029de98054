/*
 * Subclassing TypeToken fixes List<Goods> as the generic supertype, which Gson reads to build a
 * typed list for CategoryGoodsCallback.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import shopping.bean.Goods;

class CategoryGoodsTypeToken extends TypeToken<List<Goods>> {
    final CategoryGoodsCallback outer;

    CategoryGoodsTypeToken(CategoryGoodsCallback categoryGoodsCallback) {
        outer = categoryGoodsCallback;
    }
}
