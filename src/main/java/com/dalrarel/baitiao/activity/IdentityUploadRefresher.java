/*
 * Runnable posted to the UI thread that calls the owning activity's submitInfo once both photo
 * flags are set.
 */
package com.dalrarel.baitiao.activity;

class IdentityUploadRefresher implements Runnable {
	final IdentityUploadTask task;
	IdentityUploadRefresher(IdentityUploadTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.submitInfo();
	}
}
