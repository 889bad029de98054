/*
 * Runs after a reservation request. It logs the reply and, when the reply is non-empty, sends
 * message 2 so the handler shows the purchase-success prompt. An empty reply shows nothing.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.dalrarel.baitiao.net.ResultCallback;

class InsuranceReserveCallback implements ResultCallback {
    final InsuranceActivity activity;
    InsuranceReserveCallback(InsuranceActivity insuranceActivity) {
        this.activity = insuranceActivity;
    }
    @Override
    public void displayResult(int requestCode, String data) {
        com.dalrarel.baitiao.util.AppLog.logInfoWithTag("预约", data);
        if (!TextUtils.isEmpty(data)) {
            this.activity.handler.sendEmptyMessage(2);
        }
    }
}
