package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the binding request: keeps the ticket that the "next" step sends back with the SMS
 * code.
 */
class BindBankCardResultCallback implements ResultCallback {
    final BindBankCardActivity activity;

    BindBankCardResultCallback(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            this.activity.ticket = json.getString("ticket");
        } catch (JSONException e) {
            this.activity.ticket = null;
            e.printStackTrace();
        }
    }
}
