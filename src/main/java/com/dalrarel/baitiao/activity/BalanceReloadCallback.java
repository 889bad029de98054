/*
 * Runs the same steps as BalanceLoadCallback on a later balance reply. The JSON reply is parsed,
 * mf_maxbalance and mf_balance are cached in preferences, and both go into the settings labels as
 * currency sign, amount and 元. An empty reply is ignored, and an empty or missing field is shown
 * as 0.00.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

class BalanceReloadCallback implements ResultCallback {
    final SettingActivity activity;

    BalanceReloadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String s) {
        LogUtils.logDebug("edulog", "走了displayResult");
        AppLog.logInfoNamed("白条", s);
        if (!TextUtils.isEmpty(s)) {
            JSONObject data = JSONObject.parseObject(s);
            // Caching happens before the labels are set, so a missing field is still written to
            // preferences.
            PreferenceUtils.putString(activity.getContext(), "mf_maxbalance", data.getString("mf_maxbalance"));
            AppLog.logError(data.getString("mf_maxbalance"));
            PreferenceUtils.putString(activity.getContext(), "mf_balance", data.getString("mf_balance"));
            AppLog.logError(data.getString("mf_balance"));
            if (!TextUtils.isEmpty(data.getString("mf_balance"))) {
                // Example: mf_balance "300" becomes ￥300元; the maximum balance below follows the
                // same pattern.
                activity.mfBalance.setText(String.format("\uffe5%s元", data.getString("mf_balance")));
            } else {
                activity.mfBalance.setText(String.format("\uffe5%s元", "0.00"));
            }
            if (!TextUtils.isEmpty(data.getString("mf_maxbalance"))) {
                LogUtils.logDebug("edulog", data.getString("mf_maxbalance"));
                activity.mfMaxbalance.setText(String.format("\uffe5%s元", data.getString("mf_maxbalance")));
            } else {
                LogUtils.logDebug("edulog", "走了0.00第二个位置");
                activity.mfMaxbalance.setText(String.format("\uffe5%s元", "0.00"));
            }
        }
    }
}
