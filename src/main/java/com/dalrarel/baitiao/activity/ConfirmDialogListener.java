/*
 * Button listener for the bind-card prompt raised by BindCardErrorCallback. Cancel does nothing,
 * and confirm checks the wallet status through the bill activity reached via the parent callback.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.util.AppUtils;

class ConfirmDialogListener implements PromptListener {
    final BindCardErrorCallback parent;
    ConfirmDialogListener(BindCardErrorCallback parent){
        this.parent = parent;
    }

    public void negativeAction(){
    }

    public void positiveAction(){
        boolean walletOk = AppUtils.checkWalletStatus(parent.activity);
        if (walletOk) {

        }
    }
}
