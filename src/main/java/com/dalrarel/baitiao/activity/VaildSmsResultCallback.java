/*
 * Checks the reply to an SMS code request on the identity-validation screen. It shows a failure
 * toast when the state is not "success" and stays silent on success.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VaildSmsResultCallback implements ResultCallback {
    final VaildIdentityActivity activity;

    VaildSmsResultCallback(VaildIdentityActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            String state = json.getString("state");
            // The check is negated on purpose: a null or any unexpected state also counts as
            // failure.
            if (!"success".equals(state)) {
                Toast.makeText(this.activity, "获取短信失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "获取短信失败", Toast.LENGTH_SHORT).show();
        }
    }
}
