/*
 * Dialog item listener that writes monthOptions at the clicked index into etIntime and closes the
 * dialog, so the dialog must list that same array.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class IntimePickerListener implements DialogInterface.OnClickListener {
    final IdentityCertificationAcitvity activity;

    IntimePickerListener(IdentityCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.etIntime.setText(activity.monthOptions[which]);
        dialog.dismiss();
    }
}
