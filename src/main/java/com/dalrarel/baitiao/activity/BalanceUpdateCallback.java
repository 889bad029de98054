/*
 * Receives a maximum balance and a balance and writes both into the settings screen's labels as
 * given, without the currency formatting the reply callbacks add.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.listener.DataCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;

class BalanceUpdateCallback implements DataCallback {
    final SettingActivity activity;

    BalanceUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String maxBalance, String balance) {
        LogUtils.logDebug("edulog", maxBalance);
        // The maximum balance is the first argument and the balance is the second; swapping them
        // swaps the labels.
        activity.mfMaxbalance.setText(maxBalance);
        AppLog.logError("setting更新了mf_maxbalance" + maxBalance);

        activity.mfBalance.setText(balance);
        AppLog.logError("setting更新了mf_balance" + balance);
    }
}
