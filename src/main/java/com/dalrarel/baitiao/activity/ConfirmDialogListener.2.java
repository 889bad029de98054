/*
 * Routes the two buttons of IsReleaseDialog to WoViewPress: negative calls releaseTextPost and
 * positive calls releaseImgPost.
 */
package com.dalrarel.baitiao.activity;

class ConfirmDialogListener implements IsReleaseDialog.DialogInterface {
	final WoViewPress activity;

	ConfirmDialogListener(WoViewPress activity) {
		this.activity = activity;
	}

	@Override
	public void negative() {
		activity.releaseTextPost();
	}

	@Override
	public void positive() {
		activity.releaseImgPost();
	}
}
