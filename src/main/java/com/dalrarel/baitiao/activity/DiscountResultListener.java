/*
 * Parses the success body as a JSON array of DiscountEntity into DiscountActivity.discounts, then
 * tells the adapter to redraw.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.entity.DiscountEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class DiscountResultListener implements ResultCallback {
  final DiscountActivity activity;

  DiscountResultListener(DiscountActivity activity) {
    this.activity = activity;
  }

  @Override public void displayResult(int statusCode, String responseString) {
    System.out.println("----data" + responseString);
    // The field gets a new list rather than being refilled, so the adapter shows it only if it
    // reads activity.discounts.
    activity.discounts = JSONArray.parseArray(responseString, DiscountEntity.class);

    activity.adapter.notifyDataSetChanged();
  }
}
