/*
 * Handles a failed balance request for the settings screen by logging the message, and shows zero
 * for both balance labels only when the server reports that the customer id is empty.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;

class BalanceErrorCallback implements ErrorMessageCallback {
    final SettingActivity activity;

    BalanceErrorCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        AppLog.logError("error:" + message);
        LogUtils.logDebug("edulog", "走了0.00");
        // Any other error message leaves both labels showing whatever they held before.
        if (message.equals("客户id不能为空")) {
            activity.mfBalance.setText(String.format("\uffe5%s元", "0.00"));
            activity.mfMaxbalance.setText(String.format("\uffe5%s元", "0.00"));
        }
    }
}
