/*
 * Handles the payment-parameters response by parsing it into the activity's alipay field. When the
 * code is positive, it starts the WeixinPay flow for payType 1 or the payment thread for any other
 * payType; otherwise it toasts the server message. Request failures are ignored.
 */
package com.dalrarel.baitiao.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import shopping.bean.Alipay;
import shopping.bean.WeixinPay;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class PaymentRequestCallback extends RequestCallBack<String> {
	final PaymentActivity activity;
	final int payType;

	PaymentRequestCallback(PaymentActivity activity,
			int payType) {
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.d("huangkuanlog", "482" + responseInfo.result);
		AppLog.logError("调第三方钱请求接口" + responseInfo.result);
		this.activity.alipay = ((Alipay) GsonUtils.fromJson(
				responseInfo.result, Alipay.class));
		AppLog.logInfo("---------alipay-------------->"
				+ this.activity.alipay.toString());
		// The code must be numeric text, or Integer.valueOf throws NumberFormatException. For
		// example, code "1" proceeds to payment, while "0" or "-1" shows getMessage().
		if (Integer.valueOf(this.activity.alipay.getCode()).intValue() > 0) {
			if (this.payType == 1) {
				// For payType 1, the data field holds a second JSON document, which is parsed into
				// weixinPay before requestWeixinPay is called.
				this.activity.weixinPay = ((WeixinPay) GsonUtils.fromJson(
						this.activity.alipay.getData(), WeixinPay.class));
				this.activity.requestWeixinPay();
				return;
			}
			ToastUtils.showToast(this.activity, "正在请求支付宝支付，请稍等...");
			this.activity.startPayThread();
			return;
		}
		ToastUtils2.showToast(this.activity.alipay.getMessage());
	}
}
