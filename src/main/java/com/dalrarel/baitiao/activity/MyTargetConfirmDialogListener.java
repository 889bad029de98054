/*
 * Confirm listener for cancelling a target entry. The positive action calls cancelTarget on the
 * list fragment with the stored key and row position; the negative action does nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;

class MyTargetConfirmDialogListener implements PromptListener {
	final MyTargetListView listView;
	final String targetKey;
	final int position;

	MyTargetConfirmDialogListener(MyTargetListView listView,
			String targetKey, int position) {
		this.listView = listView;
		this.targetKey = targetKey;
		this.position = position;
	}

	@Override
	public void positiveAction() {
		listView.cancelTarget(targetKey, position);
	}

	@Override
	public void negativeAction() {
	}
}
