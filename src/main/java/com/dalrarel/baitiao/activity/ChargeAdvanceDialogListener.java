/*
 * Handles OK on the recharge-success dialog by refreshing other wallet screens and closing this
 * flow: it finishes ChargeActivity, flags MyWalletFragment and MyWalletActivity for an update,
 * asks PurchaseActivity to refresh its balance, and finishes the ChargeAdvanceActivity reached
 * through the parent listener.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.view.MyWalletFragment;

class ChargeAdvanceDialogListener implements PromptListener {
    final ChargeAdvanceRechargeListener parent;

    ChargeAdvanceDialogListener(ChargeAdvanceRechargeListener parent) {
        this.parent = parent;
    }

    @Override
    public void positiveAction() {
        // Each static getInstance result is checked for null first, so a screen that is not open
        // is skipped.
        if (ChargeActivity.getInstance() != null) {
            ChargeActivity.getInstance().finish();
        }
        MyWalletFragment.setUpdateFlag(true);
        if (MyWalletActivity.getInstance() != null) {
            MyWalletActivity.getInstance().setNeedsUpdate(true);
        }
        LogUtils.logError("---111111" + MyWalletActivity.getInstance());
        if (PurchaseActivity.getInstance() != null) {
            PurchaseActivity.getInstance().updateBalance();
        }
        parent.activity.finish();
    }

    /**
     * The negative button does nothing.
     */
    @Override
    public void negativeAction() {

    }

}
