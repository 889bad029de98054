/*
 * Opens ShoppingCacheActivity for an advertisement row when clicked, passing type "6", the row's
 * ad id as space_id and its title as name, both read from the adapter's vips list at click time.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;

class AdDetailClickListener implements View.OnClickListener {

    final ShoppingVipAdapter adapter;
    final int position;

    AdDetailClickListener(ShoppingVipAdapter adapter_, int position) {
        this.adapter = adapter_;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getContext(), ShoppingCacheActivity.class);
        intent.putExtra("type", "6");
        // Appending "" makes each extra a String whatever the getter returns, and a null becomes
        // the text null.
        intent.putExtra("space_id", adapter.vips.get(this.position).getAd_id()
                + "");
        intent.putExtra("name", adapter.vips.get(this.position).getTitle()
                + "");
        adapter.fragment.startActivity(intent);
    }
}
