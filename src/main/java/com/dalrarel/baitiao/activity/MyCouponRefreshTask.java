/*
 * Runnable that MyCouponResultCallback posts to the UI thread to close the coupon screen's loading
 * indicator.
 */
package com.dalrarel.baitiao.activity;

class MyCouponRefreshTask implements Runnable {
	final MyCouponResultCallback resultCallback;

	MyCouponRefreshTask(MyCouponResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}
	
	@Override
	public void run() {
        resultCallback.activity.dismissLoading();
	}
}
