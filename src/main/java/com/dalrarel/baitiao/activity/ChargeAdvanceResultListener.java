/*
 * Checks a response with org.json and reacts only to failure: when state is not "success" the
 * server message is toasted, and success does nothing here.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeAdvanceResultListener implements ResultCallback {
    final ChargeAdvanceActivity activity;

    ChargeAdvanceResultListener(ChargeAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        try {
            JSONObject result = new JSONObject(responseString);
            if (!"success".equals(result.getString("state"))) {
                Toast.makeText(this.activity, result.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
