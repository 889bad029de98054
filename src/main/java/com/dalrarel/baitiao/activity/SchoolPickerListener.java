/*
 * Dialog item listener that writes educationOptions at the clicked index into etAddressSchool and
 * closes the dialog, so the dialog must list that same array.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class SchoolPickerListener implements DialogInterface.OnClickListener {
    final IdentityCertificationAcitvity activity;

    SchoolPickerListener(IdentityCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.etAddressSchool.setText(activity.educationOptions[which]);
        dialog.dismiss();
    }
}
