/*
 * Forwards a click on an order-confirmation row to the OrderConfirmationAdapter's listener. It
 * passes the row's item view and the position captured when this listener was created for that
 * row.
 */
package shopping.adapter.category;

import android.view.View;

class OrderConfirmationClickListener implements View.OnClickListener {
    final OrderConfirmationAdapter adapter;
    final OrderConfirmationAdapter$ViewHolder holder;
    final int position;

    OrderConfirmationClickListener(OrderConfirmationAdapter adapter,
                                   OrderConfirmationAdapter$ViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
