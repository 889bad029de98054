/*
 * Handles the dialog shown when a password check fails. Both buttons clear the password entry on
 * the parent callback's activity, and only the positive button also opens the identity validation
 * screen.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class ForgetPassDialogCallback implements PromptListener {
    final ForgetPassResultCallback parent;

    ForgetPassDialogCallback(ForgetPassResultCallback parent) {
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
