/*
 * Opens ShoppingCacheActivity from CommodityListActivity with type "4" on each tap, like
 * ShoppingCacheLauncherListener, using the default transition.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

class ShoppingCacheOpenListener implements View.OnClickListener {
  final CommodityListActivity activity;

  ShoppingCacheOpenListener(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, ShoppingCacheActivity.class);
    intent.putExtra("type", "4");
    activity.startActivity(intent);
  }
}
