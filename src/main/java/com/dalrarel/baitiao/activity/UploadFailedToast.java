/*
 * Runnable that shows a fixed photo-upload failure toast, whatever the activity's state.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class UploadFailedToast implements Runnable {
	final PersonInfoCertificationAcitvity activity;

	UploadFailedToast(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtils2.showToast("照片提交失败！请重新提交");
	}
}
