/*
 * OK handler for the exchange success dialog: it flags a live DiscountActivity to reload, then
 * finishes GetDiscountActivity through the owning callback's activity field.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;

class DiscountSuccessDialogListener implements PromptListener {
    private final DiscountResultCallback owner;

    DiscountSuccessDialogListener(DiscountResultCallback discountResultCallback) {
        owner = discountResultCallback;
    }

    @Override
    public void positiveAction() {
        if (DiscountActivity.getInstance() != null) {
            DiscountActivity.getInstance().setNeedReload(true);
        }
        owner.activity.finish();
    }

    @Override
    public void negativeAction() {
    }
}
