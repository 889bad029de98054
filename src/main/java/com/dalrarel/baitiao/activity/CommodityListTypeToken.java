/*
 * Captures ArrayList<ShoppingCartGoods> as a Gson TypeToken so a JSON array can be read into that
 * generic list type.
 */
package com.dalrarel.baitiao.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import shopping.bean.ShoppingCartGoods;

class CommodityListTypeToken extends TypeToken<ArrayList<ShoppingCartGoods>> {
  final CommodityListActivity activity;

  CommodityListTypeToken(CommodityListActivity activity) {
    this.activity = activity;
  }
}
