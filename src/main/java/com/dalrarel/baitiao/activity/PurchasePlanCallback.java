/*
 * Turns the plan reply into screen state: a suggested amount prefills the amount field, the
 * financing array replaces the product list, and showProducts then redraws the rows.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.TargetFinaceEntity;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * Plan reply data: plan_amount (the suggested amount) and financing (the products).
 */
class PurchasePlanCallback implements ResultCallback {
    final PurchaseActivity activity;

    PurchasePlanCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        JSONObject data = JSON.parseObject(responseString);
        String planAmount = data.getString("plan_amount");
        // When plan_amount is missing, whatever the user already typed stays in the field.
        if (planAmount != null) {
            activity.amountEdit.setText(planAmount);
        }
        JSONArray financing = data.getJSONArray("financing");
        if (financing != null) {
            // The array is serialized and parsed again so that each element is mapped into a
            // TargetFinaceEntity.
            activity.products = JSONArray.parseArray(financing.toJSONString(), TargetFinaceEntity.class);
        }
        // Called even when financing is missing, so the rows are rebuilt from the old list and
        // still match products.
        activity.showProducts();
    }
}
