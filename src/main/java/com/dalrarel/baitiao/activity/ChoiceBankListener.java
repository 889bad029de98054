/*
 * Replaces ChoiceActivity's banks with the response parsed as a JSON array of BankEntity, then
 * notifies the adapter so getCount and getView read the new list.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.entity.BankEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class ChoiceBankListener implements ResultCallback {
    final ChoiceActivity activity;

    ChoiceBankListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        this.activity.banks = JSONArray.parseArray(responseString, BankEntity.class);
        this.activity.adapter.notifyDataSetChanged();
    }
}
