/*
 * Handles the reply to a phone-binding request. On success it records in preferences that a mobile
 * number is bound, saves the typed phone as the username, opens the shopping main screen and
 * closes this one. On failure it shows the server message as a toast.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.widget.Toast;

import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ValidPhoneVerifyCallback implements ResultCallback {
    final ValidPhoneHandler handler;

    ValidPhoneVerifyCallback(ValidPhoneHandler handler) {
        this.handler = handler;
    }


    @Override
    public void displayResult(int code, String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            String state = json.getString("state");
            if ("success".equals(state)) {
                // Both preferences are written before navigation, so the main screen sees the
                // bound state when it starts.
                PreferenceUtils.putString(this.handler.activity, "is_mobile", "1");
                PreferenceUtils.putString(this.handler.activity, "username", this.handler.activity.phoneEdit.getText().toString());
                Intent intent = new Intent(this.handler.activity, ShoppingMainActivity.class);
                this.handler.activity.startActivity(intent);
                this.handler.activity.finish();
            } else {
                String message = json.getString("message");
                Toast.makeText(this.handler.activity, message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
