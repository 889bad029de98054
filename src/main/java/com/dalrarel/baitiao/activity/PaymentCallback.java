/*
 * xUtils callback for the pay-back request. On success the body is parsed with GsonUtils into the
 * activity's alipay field. A code above zero continues with the method in payMethod: it either
 * starts the Alipay thread, or parses the data as WeixinPay and sends the WeChat request.
 * Otherwise a "fail" state toasts the server message. Request failures are not handled in this
 * class.
 */
package com.dalrarel.baitiao.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

import shopping.bean.Alipay;
import shopping.bean.WeixinPay;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class PaymentCallback extends RequestCallBack<String> {
	final PaymentActivity activity;
	
	PaymentCallback(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		AppLog.logError("responseInfo:" + responseInfo.result);
		activity.alipay = GsonUtils.fromJson(responseInfo.result, Alipay.class);
		AppLog.logInfo("---------alipay---------------------------------------------->" + activity.alipay.toString());
		// The code must be numeric: "1" proceeds, while "0" or "-1" goes to the state check, and a
		// non-numeric value makes Integer.valueOf throw.
		if (Integer.valueOf(activity.alipay.getCode()) > 0) {
			if (activity.payMethod.equals("alipay")) {
				ToastUtils.showToast(activity, "正在请求支付宝支付，请稍等...");
				activity.startPayThread();
			} else if (activity.payMethod.equals("wxpay")) {
				// 微信支付
				activity.weixinPay = GsonUtils.fromJson(activity.alipay.getData(), WeixinPay.class);
				activity.requestWeixinPay();
			}
		} else {
			if (activity.alipay.getState() != null) {
				if (activity.alipay.getState().equals("fail")) {
					ToastUtils2.showToast(activity.alipay.getMessage());
				}
			}
		}
	}
}
