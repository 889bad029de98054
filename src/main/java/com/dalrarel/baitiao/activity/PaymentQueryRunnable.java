package com.dalrarel.baitiao.activity;

import android.os.Message;

/**
 * Runs the payment request off the UI thread and posts the result to the
 * activity's handler.
 */
class PaymentQueryRunnable implements Runnable {
	final PaymentActivity activity;

	PaymentQueryRunnable(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String result = this.activity.payTask.pay(this.activity.alipay.getData());
			// The result goes in obj, and what stays at its default of 0. If pay throws, nothing
			// is posted, so the handler never hears of the failure.
			Message message = new Message();
			message.obj = result;
			this.activity.handler.sendMessage(message);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
