/*
 * UploadImageTask posts this to the UI thread once both upload flags are set; it calls
 * submitCertification on the task's activity.
 */
package com.dalrarel.baitiao.activity;

class UploadDoneRunnable implements Runnable {
	final UploadImageTask task;

	UploadDoneRunnable(UploadImageTask uploadImageTask) {
		this.task = uploadImageTask;
	}

	@Override
	public void run() {
		task.activity.submitCertification();
	}
}
