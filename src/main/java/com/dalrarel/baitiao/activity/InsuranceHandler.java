/*
 * Main-thread handler for the insurance screen. Message 1 fills the radio labels from the loaded
 * list. Message 2 shows an OK-only "purchase succeeded" prompt, and confirming it finishes the
 * activity.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;

import com.dalrarel.baitiao.dialog.PromptDialog;

class InsuranceHandler extends Handler {
    final InsuranceActivity activity;

    InsuranceHandler(InsuranceActivity insuranceActivity) {
        this.activity = insuranceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.fillRadioLabels();
                break;
            case 2:
                PromptDialog promptDialog = new PromptDialog(activity, "提示");
                promptDialog.show();
                promptDialog.setContent("购买成功");
                promptDialog.styleOkOnly();
                promptDialog.setListener(new InsuranceBuySuccessListener(this));
                break;
        }
        // The base handleMessage runs after the switch, so codes other than 1 and 2 reach only
        // that call.
        super.handleMessage(msg);
    }
}
