/*
 * Handles the reply to the reset-password or phone-login request posted by ValidPhoneHandler. On
 * success the route depends on bindPhoneFlag. Binding closes the login screen and, unless the user
 * arrived from elsewhere, opens the shopping main screen. Resetting opens the login screen with
 * the phone number filled in and closes the reset-password screen. A failure shows the server
 * message in a dialog.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ValidPhoneLoginCallback implements ResultCallback {
    final ValidPhoneHandler handler;

    ValidPhoneLoginCallback(ValidPhoneHandler handler) {
        this.handler = handler;
    }


    @Override
    public void displayResult(int code, String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            String state = json.getString("state");
            if ("success".equals(state)) {
                if (this.handler.activity.bindPhoneFlag) {
                    // Users who came from another screen are just returned to it when this screen
                    // finishes, so the main screen is not opened again.
                    if (!this.handler.activity.fromOther) {
                        Intent intent = new Intent(this.handler.activity, ShoppingMainActivity.class);
                        this.handler.activity.startActivity(intent);
                    }
                    // The login screen is finished whether or not the main screen was opened, so
                    // Back cannot return to it after a successful bind.
                    if (LoginActivity.getInstance() != null) {
                        LoginActivity.getInstance().finish();
                    }
                    this.handler.activity.finish();
                } else {
                    Intent intent = new Intent(this.handler.activity, LoginActivity.class);
                    // The phone is passed so the login screen can prefill the number that was just
                    // reset.
                    intent.putExtra("phone", this.handler.activity.phone);
                    this.handler.activity.startActivity(intent);
                    if (ResetPassActivity.getInstance() != null) {
                        ResetPassActivity.getInstance().finish();
                    }
                    this.handler.activity.finish();
                }
            } else {
                String message = json.getString("message");
                PromptDialog dialog = new PromptDialog(this.handler.activity, "提示");
                dialog.show();
                dialog.setContent(message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
