/*
 * Forwards each message delivered on the given Looper to the fragment's handlePayResult, so that
 * method runs on the looper's thread rather than the sender's.
 */
package shopping.fragment.category;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PayMessageHandler extends Handler {
    final OrderPayFragment orderPayFragment;

    PayMessageHandler(OrderPayFragment orderPayFragment, Looper looper) {
        super(looper);
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void handleMessage(Message message) {
        this.orderPayFragment.handlePayResult(message);
    }
}
