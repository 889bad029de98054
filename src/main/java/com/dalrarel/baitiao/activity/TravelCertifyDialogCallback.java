/*
 * Handles the dialog asking the user to complete personal certification before travel
 * installments. Confirming opens the certification screen. Declining turns installment mode off on
 * the travel-detail activity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class TravelCertifyDialogCallback implements PromptListener {
    final TravelDetailedListActivity activity;

    TravelCertifyDialogCallback(TravelDetailedListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void positiveAction() {
        Intent intent = new Intent(this.activity, PersonInfoCertificationAcitvity.class);
        this.activity.startActivity(intent);

    }

    @Override
    public void negativeAction() {
        // Clearing isInstallment makes the order fall back to full payment.
        this.activity.isInstallment = false;

    }
}
