/*
 * Dialog button listener that dismisses the clicked dialog whichever button was pressed; the
 * stored activity is not touched.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final PersonInfoCertificationAcitvity activity;

	DismissDialogListener(PersonInfoCertificationAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
