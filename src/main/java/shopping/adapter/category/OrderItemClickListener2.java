/*
 * Forwards a click to the order confirmation adapter's itemClickListener. It passes the holder's
 * root item view rather than the view handed to onClick, together with the position fixed when the
 * listener was created.
 */
package shopping.adapter.category;

import android.view.View;

class OrderItemClickListener2 implements View.OnClickListener {
    final OrderConfirmationNewAdapter adapter;
    final OrderConfirmationNewAdapter$ViewHolder holder;
    final int position;

    OrderItemClickListener2(OrderConfirmationNewAdapter adapter, OrderConfirmationNewAdapter$ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
