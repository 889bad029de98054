package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class FieldPickerListener implements DialogInterface.OnClickListener {
    final IdentityCertificationAcitvity activity;

    FieldPickerListener(IdentityCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked index reads yearOptions into mCompanyAddressEdit, so the dialog must list
        // that same array.
        activity.mCompanyAddressEdit.setText(activity.yearOptions[which]);
        dialog.dismiss();
    }
}
