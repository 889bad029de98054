/*
 * Submit-order click handler for CommodityListActivity: it needs a loaded address with a non-empty
 * id, and otherwise toasts a prompt to set a default address instead of calling submitOrder.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class OrderAddressClickListener implements View.OnClickListener {
  final CommodityListActivity activity;

  OrderAddressClickListener(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // address is also null after AddressCallback received a body of 10 characters or fewer.
    if (activity.address == null || TextUtils.isEmpty(activity.address.getId())) {
      Toast.makeText(activity, "请设置默认订单地址", Toast.LENGTH_SHORT).show();
      return;
    }
    activity.submitOrder();
  }
}
