/*
 * Handles the set-pay-password response. On success it records "is_set_pay_password" as "1",
 * stores the activity's password in preferences, opens bankCardDetailActivity with type "1" and
 * finishes this screen; otherwise the server message is shown in a dialog.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.e.b.b_2;

class ChargeAdvanceSetPasswordListener implements ResultCallback {
    final ChargeAdvanceActivity activity;

    ChargeAdvanceSetPasswordListener(ChargeAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        JSONObject result = JSONObject.parseObject(responseString);
        if ("success".equals(result.getString("state"))) {
            b_2.a(this.activity, "set_pay_pass");
            PreferenceUtils.putString(this.activity, "is_set_pay_password", "1");
            PreferenceUtils.putString(this.activity.getApplicationContext(), "password", this.activity.password);
            Intent intent = new Intent(this.activity, bankCardDetailActivity.class);
            intent.putExtra("type", "1");
            // finish() after starting the next screen removes this one, so going back from the
            // bank card screen does not return here.
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        PromptDialog promptDialog = new PromptDialog(this.activity, "提示");
        promptDialog.show();
        promptDialog.setContent(result.getString("message"));
    }
}
