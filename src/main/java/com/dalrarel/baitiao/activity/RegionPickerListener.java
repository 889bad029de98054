package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class RegionPickerListener implements DialogInterface.OnClickListener {
    final IdentityCertificationAcitvity activity;

    RegionPickerListener(IdentityCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked index reads salaryOptions into mIncomeEdit, so the dialog items must come
        // from that array.
        activity.mIncomeEdit.setText(activity.salaryOptions[which]);
        dialog.dismiss();
    }
}
