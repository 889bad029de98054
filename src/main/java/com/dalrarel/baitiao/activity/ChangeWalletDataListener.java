/*
 * Network success callback for the change-wallet screen. It parses the JSON body into a
 * ChangeEntity kept on the activity, copies yesterday's bonus, total bonus, balance and fund rate
 * into the activity's text views, then starts its progress animation.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.ChangeEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class ChangeWalletDataListener implements ResultCallback {
    final ChangeWalletActivity activity;

    ChangeWalletDataListener(ChangeWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        System.out.println("data" + responseString);
        this.activity.entity = JSON.parseObject(responseString, ChangeEntity.class);
        // Formatting with %s turns any value, numeric or null, into text; a null getter result
        // shows as "null".
        this.activity.yesterdayIncomeText.setText(String.format("%s", this.activity.entity.getYestoday_bonus()));
        this.activity.allIncomeText.setText(String.format("%s", this.activity.entity.getTotal_bonus()));
        this.activity.walletAmountText.setText(String.format("%s", this.activity.entity.getBalance()));
        this.activity.wfsyText.setText(this.activity.entity.getFund_rate());
        this.activity.startProgressAnimation();
    }
}
