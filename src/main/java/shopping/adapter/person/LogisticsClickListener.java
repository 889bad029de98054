/*
 * On click, opens the logistics screen for this order's id in the host activity of the order
 * adapter's fragment.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Order;
import shopping.fragment.person.LogisticsFragment;

class LogisticsClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    LogisticsClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        LogisticsFragment.show(adapter.fragment.hostActivity, order.getOrder_id());
    }
}
