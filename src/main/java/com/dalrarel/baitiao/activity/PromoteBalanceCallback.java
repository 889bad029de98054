/*
 * Receives the maximum and current balance strings and writes them to tvAnimMax and tvAnimYu,
 * logging each update; both values are shown as given, without formatting.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.listener.DataCallback;
import com.dalrarel.baitiao.util.AppLog;

class PromoteBalanceCallback implements DataCallback {
    final PromoteActivity activity;

    PromoteBalanceCallback(PromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String maxBalance, String balance) {
        this.activity.tvAnimMax.setText(maxBalance);
        AppLog.logError("pro更新了mf_maxbalance" + maxBalance);
        this.activity.tvAnimYu.setText(balance);
        AppLog.logError("pro更新了mf_balance" + balance);
    }
}
