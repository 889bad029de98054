package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler implements ResultCallback {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity0) {
        super();
        activity = activity0;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String stateStr = jObj.getString("state");
            if (stateStr.equals("success")) {
                PreferenceUtils.putString(activity, "username",
                        activity.phoneInput.getText().toString());
                JSONObject jObj2 = new JSONObject(response).getJSONObject("data");
                String token = jObj2.optString("token");

                String uid = jObj2.optString("uid");
                String avatar = jObj2.optString("avatar");
                String timestamp = jObj2.optString("timestamp");
                String tourToken = jObj2.optString("tour_token");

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

                activity.mobileText = jObj.getString("message");
                activity.timerHandler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
