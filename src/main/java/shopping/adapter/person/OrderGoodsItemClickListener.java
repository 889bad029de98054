/*
 * Forwards a goods row click to the adapter's listener. It passes the holder's item view, not the
 * clicked view, and the position captured at construction.
 */
package shopping.adapter.person;

import android.view.View;

class OrderGoodsItemClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final OrderGoodsAdapter$ViewHolder holder;

    final int position;

    OrderGoodsItemClickListener(OrderGoodsAdapter adapter, OrderGoodsAdapter$ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
