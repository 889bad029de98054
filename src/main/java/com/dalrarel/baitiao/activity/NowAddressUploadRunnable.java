/*
 * Runs on the UI thread after an upload. It closes the loading indicator, then submits the
 * identity for result 1 or toasts "照片上传失败！" for any other value.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class NowAddressUploadRunnable implements Runnable {
	final NowAddressActivity activity;
	final int uploadResult;

	NowAddressUploadRunnable(NowAddressActivity activity, int uploadResult) {
		this.activity = activity;
		this.uploadResult = uploadResult;
	}

	@Override
	public void run() {
		activity.dismissLoading();
		if (uploadResult == 1) {
			activity.submitIdentity();
		} else {
			ToastUtils2.showToast("照片上传失败！");
		}
	}
}
