/*
 * Opens the goods evaluation screen in the fragment's host activity, passing this order's id and
 * its product id as a string.
 */
package shopping.adapter.person;

import android.view.View;

import shopping.bean.Order;
import shopping.fragment.person.GoodsEvaluateFragment;

class EvaluateClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    EvaluateClickListener(OrderGoodsAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        GoodsEvaluateFragment.show(adapter.fragment.hostActivity, order.getOrder_id(), order.getProduct_id() + "");
    }
}
