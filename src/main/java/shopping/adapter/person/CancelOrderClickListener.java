/*
 * On click, asks the order adapter to show a confirmation dialog for cancelling this order, using
 * the /order/cancel endpoint and a success message.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Order;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final Order order;

    CancelOrderClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.showConfirmDialog(order, "是否取消订单？",
                "取消订单成功!", "/order/cancel");

    }
}
