/*
 * Opens the detail screen for a tapped order, looked up by position in the fragment's order list,
 * so adapter positions must index that same list.
 */
package shopping.fragment.person;

import android.view.View;

import shopping.bean.Order;

class OrderListItemClickListener
    implements shopping.adapter.person.OrderItemClickListener {
  final OrderFragment fragment;

  OrderListItemClickListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View view, int position) {
    Order order = fragment.orders.get(position);
    OrderDetailFragment.show(fragment.activity, order.getOrder_id());
  }
}
