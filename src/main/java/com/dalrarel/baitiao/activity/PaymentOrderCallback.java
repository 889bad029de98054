/*
 * When the order request succeeds, opens OrderFragment from the payment activity with argument 0.
 * A failed request does nothing, so the user stays on the payment screen.
 */
package com.dalrarel.baitiao.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.fragment.person.OrderFragment;

class PaymentOrderCallback extends RequestCallBack<String> {
	final PaymentActivity activity;

	PaymentOrderCallback(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		OrderFragment.open(this.activity, 0);
	}
}
