package com.dalrarel.baitiao.activity;

import android.os.Message;

/**
 * Runs the payment request off the UI thread and posts the result to the
 * activity's handler.
 */
class PaymentQueryRunnable implements Runnable {
	final PaymentActivity activity;

	PaymentQueryRunnable(PaymentActivity paramPaymentActivity) {
		this.activity = paramPaymentActivity;
	}

	@Override
	public void run() {
		try {
			String str = this.activity.payTask.pay(this.activity.alipay.getData());
			// The result goes in obj, and what stays at its default of 0. If pay throws, nothing
			// is posted, so the handler never hears of the failure.
			Message localMessage = new Message();
			localMessage.obj = str;
			this.activity.handler.sendMessage(localMessage);
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
