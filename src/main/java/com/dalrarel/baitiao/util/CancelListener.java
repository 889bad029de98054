package com.dalrarel.baitiao.util;

import android.content.DialogInterface;

/**
 * Cancelling the wait dialog calls cancel() on the owner's request, which is read at cancel time.
 */
class CancelListener implements DialogInterface.OnCancelListener {
	final LoadingCallback owner;

	CancelListener(LoadingCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.owner.request.cancel();
	}
}
