/*
 * Listener attached to the failed-exchange prompt. Both actions are empty, so closing the dialog
 * leaves GetDiscountActivity open, unlike DiscountSuccessDialogListener, which finishes it.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;

class DiscountFailDialogListener implements PromptListener {
    private final DiscountResultCallback owner;

    DiscountFailDialogListener(DiscountResultCallback discountResultCallback) {
        owner = discountResultCallback;
    }

    @Override
    public void positiveAction() {

    }

    @Override
    public void negativeAction() {

    }
}
