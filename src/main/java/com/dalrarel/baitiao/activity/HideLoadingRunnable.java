/*
 * Wraps the activity's hideLoading call in a Runnable so it can be passed to code that runs tasks
 * later.
 */
package com.dalrarel.baitiao.activity;

class HideLoadingRunnable implements Runnable {
	final PersonInfoCertificationAcitvity activity;

	HideLoadingRunnable(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.hideLoading();
	}
}
