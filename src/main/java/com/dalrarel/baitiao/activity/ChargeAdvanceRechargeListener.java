/*
 * Handles the recharge response, parsed with fastjson. On state "success" it stores the returned
 * balance and shows a "充值成功" (recharge succeeded) dialog whose OK goes to
 * ChargeAdvanceDialogListener; any other state shows the server's message.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.e.b.b_2;

class ChargeAdvanceRechargeListener implements ResultCallback {
    final ChargeAdvanceActivity activity;

    ChargeAdvanceRechargeListener(ChargeAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        JSONObject result = JSONObject.parseObject(responseString);
        // A missing state gives null, which fails the equals check and takes the error path.
        if ("success".equals(result.getString("state"))) {
            b_2.a(this.activity, "chargeSuccess");
            JSONObject data = result.getJSONObject("data");
            String balance = data.getString("balance");
            // Saved under "balance", the same key WithdrawsCashActivity reads for its hint and its
            // balance check.
            PreferenceUtils.putString(this.activity, "balance", balance);
            PromptDialog promptDialog = new PromptDialog(this.activity, "");
            promptDialog.show();
            promptDialog.setContent("充值成功");
            promptDialog.styleOkOnly();
            // The dialog offers only OK; the listener gets this callback so it can reach the
            // activity and finish it.
            promptDialog.setListener(new ChargeAdvanceDialogListener(this));
            return;
        }
        PromptDialog errorDialog = new PromptDialog(this.activity, "提示");
        errorDialog.show();
        errorDialog.setContent(result.getString("message"));
    }
}
