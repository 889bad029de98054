/*
 * Prompt listener for the purchase-success dialog. Confirming finishes the insurance activity
 * through the handler's activity reference, and the negative action does nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;

class InsuranceBuySuccessListener implements PromptListener {
    final InsuranceHandler handler;
    InsuranceBuySuccessListener(InsuranceHandler handler) {
        this.handler = handler;
    }
    @Override
    public void positiveAction() {
        handler.activity.finish();
    }

    @Override
    public void negativeAction() {

    }
}
