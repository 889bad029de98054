package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

/**
 * Education dialog of the real-name form: the picked level goes into the second relation field.
 */
class EducationItemClickListener implements DialogInterface.OnClickListener {
    final PersonInfoCertificationAcitvity activity;

    EducationItemClickListener(PersonInfoCertificationAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.etTwo.setText(activity.educationLevels[which]);

        dialog.dismiss();
    }
}
