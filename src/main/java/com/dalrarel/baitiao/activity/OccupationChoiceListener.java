/*
 * List-dialog handler that writes the educationLevels entry at index which into the second
 * relation field and then dismisses the dialog.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class OccupationChoiceListener implements DialogInterface.OnClickListener {
    final RiskPersonalInfoActivity activity;

    OccupationChoiceListener(RiskPersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.etRelationTwo.setText(activity.educationLevels[which]);

        dialog.dismiss();
    }
}
