/*
 * Forwards a click to the adapter's itemClickListener, passing the holder's root view rather than
 * the clicked view, and the position fixed when this listener was made.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {

    final ShoppingVipListAdapter adapter;
    final ShoppingVipListAdapter.ViewHolder holder;
    final int position;

    ViewHolderClickListener(ShoppingVipListAdapter adapter_, ShoppingVipListAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter_;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemAction(holder.view, position);
    }
}
