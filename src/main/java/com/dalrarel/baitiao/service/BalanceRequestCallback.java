/*
 * Handles the reply to the balance request sent by PushReceiver. On success it reads the nested
 * data object and saves the maximum and current balance strings to preferences. If a balance
 * callback is registered, both values are passed on, formatted as yuan amounts. Failures are only
 * logged.
 */
package com.dalrarel.baitiao.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BalanceRequestCallback extends RequestCallBack<String>{

    final PushReceiver receiver;
    final Context context;

    BalanceRequestCallback(PushReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        AppLog.logError("请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        AppLog.logError(responseInfo.result);
        // An empty or null body is skipped entirely, so the stored balances and the callback stay
        // untouched.
        if (!TextUtils.isEmpty(responseInfo.result)) {
            JSONObject all = JSONObject.parseObject(responseInfo.result);
            // The data field holds a JSON string, so it is parsed a second time to reach its
            // fields.
            JSONObject data = JSON.parseObject(all.getString("data"));

            PreferenceUtils.putString(context, "mf_maxbalance",
                    data.getString("mf_maxbalance"));
            AppLog.logError("推送mf_maxbalance:" + data.getString("mf_maxbalance"));

            PreferenceUtils.putString(context, "mf_balance", data.getString("mf_balance"));
            AppLog.logError("推送mf_balance:" + data.getString("mf_balance"));
            if (PushReceiver.balanceCallback != null) {
                // Each value is wrapped as "￥%s元", so a stored "500" reaches the callback as
                // "￥500元". The maximum balance is passed first, then the current balance.
                String maxBalance = String.format("￥%s元", data.getString("mf_maxbalance"));

                String balance = String.format("￥%s元", data.getString("mf_balance"));
                PushReceiver.balanceCallback.onData(maxBalance, balance);
            }
            else {
                AppLog.logError("callbackBaitiaoBalance为空");
            }
        }
    }
}
