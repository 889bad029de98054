/*
 * Dialog item listener that writes jobTitleOptions at the clicked index into etPosition and closes
 * the dialog, so the dialog must list that same array.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class PositionPickerListener implements DialogInterface.OnClickListener {
    final IdentityCertificationAcitvity activity;

    PositionPickerListener(IdentityCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.etPosition.setText(activity.jobTitleOptions[which]);
        dialog.dismiss();
    }
}
