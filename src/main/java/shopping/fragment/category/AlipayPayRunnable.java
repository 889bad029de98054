/*
 * Runs alipayTask's pay call with the data of the fragment's alipay object, off the calling
 * thread, and posts the returned string to payHandler as a Message. Any exception is printed, and
 * then no message is sent.
 */
package shopping.fragment.category;

import android.os.Message;

class AlipayPayRunnable implements Runnable {
    final OrderPayFragment orderPayFragment;

    AlipayPayRunnable(OrderPayFragment orderPayFragment) {
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void run() {
        try {
            String result = this.orderPayFragment.alipayTask.pay(this.orderPayFragment.alipay.getData());
            Message message = new Message();
            message.obj = result;
            this.orderPayFragment.payHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
