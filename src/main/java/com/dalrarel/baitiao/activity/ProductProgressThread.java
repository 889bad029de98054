package com.dalrarel.baitiao.activity;

/**
 * Steps the activity's progress bar one unit at a time from progress up to progressTarget
 * inclusive, pausing with sleepBriefly between steps.
 */
class ProductProgressThread extends Thread {
	final ProductInfoActivity activity;

	ProductProgressThread(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		while (true) {
			// With progress 0 and target 3, the bar shows 0, 1, 2 and 3, and then progress 4 ends
			// the loop. A start above the target sets nothing.
			if (this.activity.progress > this.activity.progressTarget)
				return;
			this.activity.progressBar.setProgress(this.activity.progress);
			this.activity.progress = (1 + this.activity.progress);
			this.activity.sleepBriefly();
		}
	}
}
