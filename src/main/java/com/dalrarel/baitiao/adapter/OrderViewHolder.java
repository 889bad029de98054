/*
 * Caches the views of one order row so that CommodityOrderAdapter looks them up by id once, at
 * inflation, and reuses them through the view tag when the row is recycled.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class OrderViewHolder {
    final CommodityOrderAdapter commodityOrderAdapter;

    TextView orderNumberText;
    TextView totalPriceText;
    ListView goodsList;
    TextView postageText; // 运费
    LinearLayout discountLayout;
    TextView couponText;
    EditText editText;

    OrderViewHolder(CommodityOrderAdapter commodityOrderAdapter) {
        this.commodityOrderAdapter = commodityOrderAdapter;
    }
}
