package com.dalrarel.baitiao.util;

import android.content.DialogInterface;

/**
 * Cancelling the wait dialog calls cancel() on the owner's request, which is read at cancel time.
 */
class CancelListener implements DialogInterface.OnCancelListener {
	final LoadingCallback owner;

	CancelListener(LoadingCallback paramRefreshCallBack) {
		this.owner = paramRefreshCallBack;
	}

	@Override
	public void onCancel(DialogInterface paramDialogInterface) {
		this.owner.request.cancel();
	}
}
