/*
 * Handler bound to the looper it is given, which PaymentActivity sets to the main looper; it
 * passes every message to handlePayResult.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PaymentHandler extends Handler {
	final PaymentActivity activity;

	PaymentHandler(PaymentActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.handlePayResult(msg);
	}
}
