/*
 * Fills the settings screen's balance labels from a balance reply. The reply is parsed as a JSON
 * object, and its mf_maxbalance and mf_balance strings are saved to preferences. Each label then
 * shows the currency sign, the amount and 元. An empty reply changes nothing, and a missing or
 * empty field shows 0.00.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

class BalanceLoadCallback implements ResultCallback {
    final SettingActivity activity;

    BalanceLoadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String s) {
        LogUtils.logDebug("edulog", "走了displayResult");
        AppLog.logInfoNamed("白条", s);
        if (!TextUtils.isEmpty(s)) {
            JSONObject data = JSONObject.parseObject(s);
            // Both values are stored before any empty check, so the preference is written even
            // when the field is absent.
            PreferenceUtils.putString(activity.getContext(), "mf_maxbalance", data.getString("mf_maxbalance"));
            AppLog.logError(data.getString("mf_maxbalance"));
            PreferenceUtils.putString(activity.getContext(), "mf_balance", data.getString("mf_balance"));
            AppLog.logError(data.getString("mf_balance"));
            if (!TextUtils.isEmpty(data.getString("mf_balance"))) {
                // Example: mf_balance "12.50" shows as ￥12.50元, while an empty mf_balance falls to
                // the else branch and shows ￥0.00元.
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
