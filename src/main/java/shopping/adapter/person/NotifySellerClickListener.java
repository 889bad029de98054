/*
 * On click, passes the notify-seller question, its success message and the /notify-seller path to
 * the adapter's confirm dialog for this order.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Order;

class NotifySellerClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    NotifySellerClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        adapter.showConfirmDialog(order, "是否通知卖家发货？", "通知卖家发货成功!", "/notify-seller");
    }
}
