/*
 * Handles the wrong-password dialog on a withdrawal. Both buttons clear the password entry, and
 * only the positive button (forgot password) also opens identity validation.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class WithdrawPassDialogCallback implements PromptListener {
    final WithdrawResultCallback parent;

    WithdrawPassDialogCallback(WithdrawResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void positiveAction() {
        this.parent.activity.passwordView.resetPassword();
        Intent model = new Intent(this.parent.activity, VaildIdentityActivity.class);
        this.parent.activity.startActivity(model);
    }

    @Override
    public void negativeAction() {
        this.parent.activity.passwordView.resetPassword();
    }
}
