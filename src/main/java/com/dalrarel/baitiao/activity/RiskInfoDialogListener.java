/*
 * Prompt listener for FeqieduActivity: confirming starts RiskPersonalInfoActivity on top of it,
 * while the negative action does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class RiskInfoDialogListener implements PromptListener {

    private final FeqieduActivity activity;

    RiskInfoDialogListener(FeqieduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void positiveAction() {
        Intent intent = new Intent(activity, RiskPersonalInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void negativeAction() {
    }
}
