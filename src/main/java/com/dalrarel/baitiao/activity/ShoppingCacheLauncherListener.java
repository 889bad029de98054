/*
 * Click handler on CommodityListActivity that opens ShoppingCacheActivity with the extra type "4";
 * no transition is overridden, so the system default animation plays.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

class ShoppingCacheLauncherListener implements View.OnClickListener {
  final CommodityListActivity activity;

  ShoppingCacheLauncherListener(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, ShoppingCacheActivity.class);
    intent.putExtra("type", "4");
    activity.startActivity(intent);
  }
}
