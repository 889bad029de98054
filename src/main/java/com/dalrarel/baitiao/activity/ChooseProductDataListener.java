/*
 * Fills ChooseProductInfoActivity from the product response: bank_rate and plan_amount are kept as
 * strings, the financing array becomes TargetFinaceEntity items, the left item is selected, and
 * the amount field is prefilled and checked.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.TargetFinaceEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class ChooseProductDataListener implements ResultCallback {
    final ChooseProductInfoActivity activity;

    ChooseProductDataListener(ChooseProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        System.out.println("data" + responseString);
        JSONObject data = JSON.parseObject(responseString);
        this.activity.amountValue = data.getString("bank_rate");
        this.activity.investAmount = data.getString("plan_amount");
        // The array is serialized back to JSON text and parsed again to obtain typed entities.
        this.activity.targets = JSONArray.parseArray(data.getJSONArray("financing").toJSONString(), TargetFinaceEntity.class);
        this.activity.targets.size();
        this.activity.leftItem.setSelected(true);
        this.activity.amountEdit.setText(this.activity.investAmount);
        this.activity.checkAmount(this.activity.investAmount);
        // The watcher is added after setText, so the prefill does not reach it; every call of this
        // method adds another watcher.
        this.activity.amountEdit.addTextChangedListener(new ChooseProductAmountWatcher(this));
    }
}
