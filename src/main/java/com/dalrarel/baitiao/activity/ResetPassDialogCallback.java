/*
 * Handles the dialog shown after a failed trade-password payment. Both buttons clear the password
 * entry. For the positive button, errorCode decides the next step: "-8" closes the host screen,
 * and any other code opens identity validation.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class ResetPassDialogCallback implements PromptListener {
    final TradeInputPassResultCallback host;
    /**
     * Error code taken from the server reply; it is compared only in positiveAction.
     */
    final String errorCode;

    ResetPassDialogCallback(TradeInputPassResultCallback host, String errorCode) {
        this.host = host;
        this.errorCode = errorCode;
    }


    @Override
    public void positiveAction() {
        this.host.activity.passwordView.resetPassword();
        // For example, errorCode "-8" finishes the activity, while "-1" or null goes to
        // VaildIdentityActivity.
        if ("-8".equals(errorCode)) {
            this.host.activity.finish();
        } else {
            Intent model = new Intent(this.host.activity, VaildIdentityActivity.class);
            this.host.activity.startActivity(model);
        }
    }

    @Override
    public void negativeAction() {
        this.host.activity.passwordView.resetPassword();
    }
}
