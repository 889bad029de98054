/*
 * Handles the bind-card response for BindBankCardActivity. The body is read as JSON. When "state"
 * is "success", the bank account number, name and logo from "data" and the phone typed into the
 * form are stored in preferences, and the wallet status is set to "2". The activity then either
 * opens SetPasswordActivity or simply closes. Any other state only shows a failure toast.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

class BindCardResultCallback implements ResultCallback {
    final BindBankCardActivity activity;

    BindCardResultCallback(BindBankCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        JSONObject jObj = JSONObject.parseObject(response);
        String state = jObj.getString("state");
        if ("success".equals(state)) {
            JSONObject dataJson = jObj.getJSONObject("data");
            Toast.makeText(activity, "绑卡成功", Toast.LENGTH_SHORT).show();
            com.e.b.b_2.a(activity, "bind_card_success");
            String bank_account_no = dataJson.getString("bank_account_no");
            String bank_name = dataJson.getString("bank_name");
            String bank_logo = dataJson.getString("bank_logo");
            PreferenceUtils.putString(activity, "bank_account_no", bank_account_no);
            PreferenceUtils.putString(activity, "bank_name", bank_name);
            PreferenceUtils.putString(activity, "bank_logo", bank_logo);
            // The phone comes from the form field, not from the response, so the field must still
            // hold the number that was submitted.
            PreferenceUtils.putString(activity, "bank_bind_phone", activity.phoneEditText.getText().toString());
            PreferenceUtils.putString(activity, "wallet_status", "2");

            // When backFlag is set, the password screen is skipped; in both cases the bind screen
            // is finished afterwards.
            if (!activity.backFlag) {
                Intent intent = new Intent(activity, SetPasswordActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
        else {
            Toast.makeText(activity, "绑卡失败", Toast.LENGTH_SHORT).show();
        }
    }
}
