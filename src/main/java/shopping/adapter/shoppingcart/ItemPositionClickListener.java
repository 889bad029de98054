package shopping.adapter.shoppingcart;

import android.view.View;

/**
 * Listener for clicking on a cart item row.
 * Triggers the parent callback with the clicked view and its adapter position.
 */
class ItemPositionClickListener implements View.OnClickListener {

    final ShoppingcartAdapter adapter;
    final ShoppingcartAdapter.ViewHolder holder;
    /**
     * The position is fixed when the listener is built. The click reports this stored value, not
     * the holder's current position.
     */
    final int position;

    ItemPositionClickListener(ShoppingcartAdapter adapter, ShoppingcartAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * The adapter's cartItemClickListener must be set before any click arrives.
     */
    @Override
    public void onClick(View v) {
        // Propagate the click event up to the adapter's listener
        adapter.cartItemClickListener.onCartItemClick(holder.view, position);
    }
}
