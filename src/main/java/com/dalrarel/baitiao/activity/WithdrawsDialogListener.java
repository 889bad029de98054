/*
 * Handles the withdrawal prompt in WithdrawsCashActivity. Its negative action opens
 * TradeInputPassActivity with the typed amount and type "1", and its positive action does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;

class WithdrawsDialogListener
    implements PromptListener
{
    final WithdrawsCashActivity activity;

    WithdrawsDialogListener(WithdrawsCashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void negativeAction()
    {
        // The amount is sent as the raw, untrimmed text of amountEdit.
        String amount = activity.amountEdit.getText().toString();
        Intent intent = new Intent(activity, TradeInputPassActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }

    @Override
    public void positiveAction()
    {
    }
}
