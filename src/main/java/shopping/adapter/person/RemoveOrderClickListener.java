/*
 * On click, passes the remove-order question, its success message and the /order/remove path to
 * the adapter's confirm dialog.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Order;

class RemoveOrderClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    RemoveOrderClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        adapter.showConfirmDialog(order, "是否删除订单？", "删除订单成功!", "/order/remove");
    }
}
