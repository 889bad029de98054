/*
 * OK handler for the password-changed dialog: it finishes the identity-check screen when its
 * static instance is still present, then the password screen; cancel does nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PromptListener;

class ModifyPasswordDialogListener implements PromptListener
{
    final ModifyPasswordSuccessCallback task;

    ModifyPasswordDialogListener(ModifyPasswordSuccessCallback objcallback)
    {
        super();
        task = objcallback;
    }

    @Override
    public void positiveAction()
    {
        if (VaildIdentityActivity.getInstance() != null)
        {
            VaildIdentityActivity.getInstance().finish();
        }
        task.activity.finish();
    }

    @Override
    public void negativeAction()
    {

    }
}
