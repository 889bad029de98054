/*
 * Runnable for the UI thread that shows a fixed photo-submission failure toast asking the user to
 * resubmit. It changes no activity state.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class PhotoSubmitFailToast implements Runnable {
	final IdentityCertificationAcitvity activity;
	PhotoSubmitFailToast(IdentityCertificationAcitvity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {

		ToastUtils2.showToast("照片提交失败！请重新提交");

	}
}
