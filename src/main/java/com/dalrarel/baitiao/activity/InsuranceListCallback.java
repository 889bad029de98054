/*
 * Parses the insurance list reply into BaoxianEntity objects on the activity, then asks the
 * handler to fill the radio labels. An empty reply leaves insuranceList untouched. An empty JSON
 * array replaces it with an empty list and sends no message.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.BaoxianEntity;
import com.dalrarel.baitiao.util.AppLog;

class InsuranceListCallback implements ResultCallback {
    final InsuranceActivity activity;
    InsuranceListCallback(InsuranceActivity insuranceActivity) {
        this.activity = insuranceActivity;
    }

    @Override
    public void displayResult(int requestCode, String data) {
        AppLog.logInfoWithTag("保险", data);
        if (!TextUtils.isEmpty(data)) {
            activity.insuranceList = JSON.parseArray(data,
                    BaoxianEntity.class);
            if (activity.insuranceList.size() > 0) {
                activity.handler.sendEmptyMessage(1);
            }
        }
    }
}
