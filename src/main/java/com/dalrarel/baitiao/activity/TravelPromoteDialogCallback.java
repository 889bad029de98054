/*
 * Handles the dialog that offers a promotion screen from travel details. Confirming opens
 * PromoteActivity. Declining switches the activity out of installment mode.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class TravelPromoteDialogCallback implements PromptListener {
    final TravelDetailedListActivity activity;

    TravelPromoteDialogCallback(TravelDetailedListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void positiveAction() {
        Intent intent = new Intent(this.activity, PromoteActivity.class);
        this.activity.startActivity(intent);

    }

    @Override
    public void negativeAction() {
        this.activity.isInstallment = false;

    }
}
