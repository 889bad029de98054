/*
 * Receives the fen list for FeqieduActivity, parses it into DarlingFenEntity objects on the
 * activity's list field, and sends message 2, which makes FeqieduMessageHandler call
 * refreshCredit.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.DarlingFenEntity;
import com.dalrarel.baitiao.util.AppLog;

class DarlingFenListCallback implements ResultCallback {
    private final FeqieduActivity activity;

    DarlingFenListCallback(FeqieduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        AppLog.logInfoWithTag("达令分", result);
        // An empty result sends no message, so refreshCredit is not reached from here and list
        // keeps its previous value.
        if (!TextUtils.isEmpty(result)) {
            activity.list = JSON.parseArray(result, DarlingFenEntity.class);
            activity.handler.sendEmptyMessage(2);
        }
    }
}
