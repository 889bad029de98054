/*
 * Handles the registration reply: on success it stores the phone, password and the returned
 * session fields (token, uid, avatar, timestamp, tour token) in preferences and sends message 6 to
 * the activity's handler; on failure it puts the server message in mobileText and sends message 3.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler implements ResultCallback {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String stateStr = jObj.getString("state");
            if (stateStr.equals("success")) {
                PreferenceUtils.putString(activity, "username",
                        activity.phoneInput.getText().toString());
                // Reparses the whole response to reach data; optString returns an empty string for
                // a missing field, so absent values are stored as empty strings.
                JSONObject dataJson = new JSONObject(response).getJSONObject("data");
                String token = dataJson.optString("token");

                String uid = dataJson.optString("uid");
                String avatar = dataJson.optString("avatar");
                String timestamp = dataJson.optString("timestamp");
                String tourToken = dataJson.optString("tour_token");

                PreferenceUtils.putString(activity, "username", activity.phoneInput.getText()
                        .toString());
                PreferenceUtils.putString(activity, "userpass", activity.passwordInput.getText()
                        .toString());
                PreferenceUtils.putString(activity, "avatar", avatar);
                PreferenceUtils.putString(activity, "token", token);
                PreferenceUtils.putString(activity, "uid", uid);
                PreferenceUtils.putString(activity, "stamp", timestamp);
                PreferenceUtils.putString(activity, "tour_token", tourToken);
                activity.timerHandler.sendEmptyMessage(6);
            }
            else {

                // mobileText is assigned before the message is sent so it is already set when the
                // handler processes code 3.
                activity.mobileText = jObj.getString("message");
                activity.timerHandler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            // A JSON error sends no message, so the activity gets no signal from this reply.
            e.printStackTrace();
        }
    }
}
