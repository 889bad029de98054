/*
 * Receives the credit status list for FeqieduActivity, parses it into CreditEntity objects on
 * creditList, and sends message 1 to the activity's handler, where FeqieduMessageHandler merges
 * each status into the fen list.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.util.AppLog;

class CreditListCallback implements ResultCallback {
    private final FeqieduActivity activity;

    CreditListCallback(FeqieduActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int requestCode, String result) {
        AppLog.logInfoWithTag("达令分", result);
        // An empty result sends no message, so no merge runs and creditList keeps its previous
        // value.
        if (!TextUtils.isEmpty(result)) {
            activity.creditList = JSON.parseArray(result, CreditEntity.class);
            activity.handler.sendEmptyMessage(1);
        }
    }
}
