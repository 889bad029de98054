/*
 * Listener for the OK-only withdrawal failure dialog. Confirming finishes the trade-password
 * activity, and the negative action does nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;

class WithdrawSuccessDialogCallback implements PromptListener {
    final WithdrawResultCallback parent;

    WithdrawSuccessDialogCallback(WithdrawResultCallback parent) {
        this.parent = parent;
    }


    @Override
    public void positiveAction() {
        this.parent.activity.finish();
    }

    @Override
    public void negativeAction() {
    }
}
