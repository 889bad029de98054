/*
 * Copies the ticket and out_trade_no values from a JSON response onto ChargeAdvanceActivity for
 * its later steps.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeAdvanceTicketListener implements ResultCallback {
    final ChargeAdvanceActivity activity;

    ChargeAdvanceTicketListener(ChargeAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            this.activity.ticket = json.getString("ticket");
            // If out_trade_no is missing, JSONException is thrown after ticket was assigned, so
            // ticket is new while outTradeNo keeps its previous value.
            this.activity.outTradeNo = json.getString("out_trade_no");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
