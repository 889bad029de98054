package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.listener.DataCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;

/**
 * Shows balances passed in directly. The first argument goes to the max balance and the second to
 * the balance, unformatted.
 */
class BalanceUpdateCallback implements DataCallback {
    final SettingActivity activity;

    BalanceUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String s0, String s1) {
        LogUtils.logDebug("edulog", s0);
        activity.mfMaxbalance.setText(s0);
        AppLog.logError("setting更新了mf_maxbalance" + s0);

        activity.mfBalance.setText(s1);
        AppLog.logError("setting更新了mf_balance" + s1);
    }
}
