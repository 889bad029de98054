/*
 * Opens ShoppingCacheActivity with type "1" and the product id of the tapped moreList entry from
 * the VIP list fragment.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.adapter.shopping.ShoppingItemActionListener;

class VipListItemClickListener implements ShoppingItemActionListener {
    final ShoppingVipListFragment fragment;

    VipListItemClickListener(ShoppingVipListFragment vipListFragment) {
        fragment = vipListFragment;
    }

    @Override
    public void onItemAction(View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), ShoppingCacheActivity.class);
        intent.putExtra("type", "1");
        // Concatenating with "" makes the extra a String, whatever type getProduct_id returns.
        intent.putExtra("product_id", fragment.moreList.get(position).getProduct_id() + "");
        fragment.startActivity(intent);
    }
}
