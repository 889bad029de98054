/*
 * Reports the end of an order dialog back to the activity: confirm and cancel both call
 * scheduleAction with the same order, orderSn and orderTitle, so closing the dialog either way
 * continues the same flow.
 */
package shopping.activity;

import shopping.bean.Order;
import shopping.fragment.dialog.TvDialogListener;

class OrderDialogCallback implements TvDialogListener {
    final TranslucenceActivity activity;
    final Order order;
    final String orderSn;
    final String orderTitle;

    OrderDialogCallback(TranslucenceActivity activity, Order order, String orderSn, String orderTitle) {
        this.activity = activity;
        this.order = order;
        this.orderSn = orderSn;
        this.orderTitle = orderTitle;
    }

    @Override
    public void onCancel() {
        activity.scheduleAction(order, orderSn, orderTitle);
    }

    @Override
    public void onConfirm() {
        activity.scheduleAction(order, orderSn, orderTitle);
    }
}
