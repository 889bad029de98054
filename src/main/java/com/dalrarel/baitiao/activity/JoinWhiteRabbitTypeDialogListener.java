/*
 * Applies a choice from the type list dialog. The label is taken from typeOptions at the chosen
 * index, defaultType becomes that index plus one, and the dialog closes.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class JoinWhiteRabbitTypeDialogListener implements DialogInterface.OnClickListener {
    final JoinWhiteRabbitPlayActivity activity;

    JoinWhiteRabbitTypeDialogListener(JoinWhiteRabbitPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.tvWb.setText(this.activity.typeOptions[which]);
        if (which==0){
            this.activity.defaultType=1;
        }else if (which==1){
            this.activity.defaultType=2;
        }else if (which==2){
            this.activity.defaultType=3;
        }
        // The type is marked as selected even for an index above 2, where defaultType keeps its
        // earlier value.
        this.activity.typeSelected = true;
        dialog.dismiss();
    }
}
