/*
 * Adapts order-item click callbacks, which report the clicked view and its adapter position, to
 * the order confirmation fragment it holds.
 */
package shopping.fragment.category;

import android.view.View;

import shopping.adapter.category.OrderItemClickListener;

class OrderConfirmationItemClickListener implements OrderItemClickListener {
    final OrderConfirmationFragment fragment;

    OrderConfirmationItemClickListener(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
