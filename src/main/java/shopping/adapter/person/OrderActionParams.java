/*
 * Listens to an order action dialog. Confirming schedules an order request that carries this
 * object's adapter, order, title and message. Cancelling does nothing.
 */
package shopping.adapter.person;

import android.os.Handler;

import shopping.bean.Order;
import shopping.fragment.dialog.TvDialogListener;

class OrderActionParams implements TvDialogListener {

    final OrderGoodsAdapter adapter;

    final Order order;

    final String title;

    final String message;

    OrderActionParams(OrderGoodsAdapter adapter, Order order, String title, String message) {
        this.adapter = adapter;
        this.order = order;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCancel() {
        // noop
    }

    @Override
    public void onConfirm() {
        // The request runs 200 ms later; new Handler() binds to the calling thread's looper, so
        // this must run on a looper thread.
        new Handler().postDelayed(new OrderActionRequest(this), 200);
    }
}
