/*
 * Handles the balance response for FeqieduActivity: it parses the JSON result, stores
 * mf_maxbalance and mf_balance in preferences, and writes the spendable balance into txFen.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class BalanceResultCallback implements ResultCallback {
    private final FeqieduActivity activity;

    BalanceResultCallback(FeqieduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        AppLog.logInfoNamed("白条", result);

        // A null or empty result is ignored, which leaves txFen hidden or unchanged and the stored
        // values as they were.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jason = JSONObject.parseObject(result);
            PreferenceUtils.putString(activity, "mf_maxbalance", jason.getString("mf_maxbalance"));
            AppLog.logError(jason.getString("mf_maxbalance"));

            PreferenceUtils.putString(activity, "mf_balance", jason.getString("mf_balance"));
            AppLog.logError(jason.getString("mf_balance"));

            // txFen becomes visible on every non-empty response, before its text is chosen.
            activity.txFen.setVisibility(View.VISIBLE);
            // A missing or empty mf_balance falls back to 0 on screen, giving 可消费额度：0元, while a
            // value of 120 gives 可消费额度：120元.
            if (!TextUtils.isEmpty(jason.getString("mf_balance"))) {
                activity.txFen.setText(String.format("可消费额度：%s元", jason.getString("mf_balance")));
            } else {
                activity.txFen.setText(String.format("可消费额度：%s元", "0"));
            }
        }
    }
}
