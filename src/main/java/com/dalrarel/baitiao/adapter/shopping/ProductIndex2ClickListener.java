/*
 * Opens ShoppingCacheActivity with type "1" and the id of the third product of the clicked row,
 * read from the adapter's vips list when the click happens.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

class ProductIndex2ClickListener implements View.OnClickListener {

    final ShoppingVipAdapter adapter;
    final int position;

    ProductIndex2ClickListener(ShoppingVipAdapter adapter_, int position) {
        this.adapter = adapter_;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getContext(), ShoppingCacheActivity.class);
        intent.putExtra("type", "1");
        // The row must hold at least three products, since get(2) throws on a shorter list.
        intent.putExtra("product_id", adapter.vips.get(this.position).getProducts().get(2).getProduct_id() + "");
        adapter.fragment.startActivity(intent);
    }
}
