/*
 * Dialog item listener that writes educationOptions at the clicked index into etStaffEdu and
 * closes the dialog. It reads the same array as the school picker.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class StaffEduPickerListener implements DialogInterface.OnClickListener {
    final IdentityCertificationAcitvity activity;

    StaffEduPickerListener(IdentityCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.etStaffEdu.setText(activity.educationOptions[which]);
        dialog.dismiss();
    }
}
