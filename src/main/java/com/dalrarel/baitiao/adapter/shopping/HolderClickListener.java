package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

/**
 * Passes a tap on a special-topic row, with the row's position, to the adapter's listener.
 */
class HolderClickListener implements View.OnClickListener {

    final ShoppingVipAdapter adapter;
    final ShoppingVipAdapter.ViewHolder holder;
    final int position;

    HolderClickListener(ShoppingVipAdapter adapter, ShoppingVipAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
