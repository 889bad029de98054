/*
 * On click, passes the confirm-receipt question, its success message and the confirm-receipt
 * request path to the adapter's confirm dialog for this order.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Order;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    ConfirmReceiptClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        adapter.showConfirmDialog(order, "是否确认收货？", "确认收货成功!", "/order/confirm-receipt");
    }
}
