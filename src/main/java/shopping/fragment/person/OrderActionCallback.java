/*
 * Dialog listener for an order action. It carries the order, the API path to call and the success
 * message, and on confirm it schedules OrderActionRequestRunnable 200 ms later; cancel does
 * nothing.
 */
package shopping.fragment.person;

import android.os.Handler;

import shopping.bean.OrderDetail;

class OrderActionCallback implements TvDialogListener
{
    final OrderDetailFragment orderDetailFragment;
    final OrderDetail.OrderEntity orderEntity;
    final String apiPath;
    final String message;

    OrderActionCallback(OrderDetailFragment orderDetailFragment, OrderDetail.OrderEntity orderEntity, String apiPath, String message)
    {
        this.orderDetailFragment = orderDetailFragment;
        this.orderEntity = orderEntity;
        this.apiPath = apiPath;
        this.message = message;

    }

    @Override
    public void onCancel()
    {

    }

    @Override
    public void onConfirm()
    {
        Handler handler = new Handler();
        handler.postDelayed(new OrderActionRequestRunnable(this), 200);
    }
}
