/*
 * Ends a photo upload step on the marriage proof screen. It hides progress, then submits the form
 * data when status is 1, or shows an upload failure toast for any other value.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.util.ToastUtils2;

class PhotoUploadRunnable implements Runnable{

	final MarrigeProveActivity activity;
	final int status;

	PhotoUploadRunnable(MarrigeProveActivity marrigeProveActivity, int statusCode) {
		activity = marrigeProveActivity;
		status = statusCode;
	}

	@Override
	public void run() {
		activity.dismissProgress();
		if (status == 1) {
			activity.submitData();
		} else {
			ToastUtils2.showToast("照片上传失败！");
		}
		
	}

}
