/*
 * Click listener that closes PaymentActivity by calling its finish method.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class PaymentCloseClickListener implements View.OnClickListener {
	final PaymentActivity activity;

	PaymentCloseClickListener(PaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
