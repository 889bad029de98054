package com.dalrarel.baitiao.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.fragment.person.OrderFragment;

/**
 * A failed request does nothing. A successful one opens OrderFragment with argument 0, whatever
 * the response body holds.
 */
class PaymentOrderCallback extends RequestCallBack<String> {
	final PaymentActivity activity;

	PaymentOrderCallback(PaymentActivity paramPaymentActivity) {
		this.activity = paramPaymentActivity;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> paramResponseInfo) {
		OrderFragment.open(this.activity, 0);
	}
}
