/*
 * Handles the profile-save reply. It reads data.avatar from the JSON, stores avatar, the
 * activity's nickname as realname and its gender in preferences, then finishes the activity. When
 * profileChanged is false it sets showIntroInfo and opens ShoppingMainActivity. Otherwise it sets
 * the skip-login-check flag and TargetMainFragment.updateFlag and does not navigate.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TargetMainFragment;

import org.json.JSONException;
import org.json.JSONObject;

class ImproveInfoResponseListener implements Response.Listener<String> {
    ImproveInfoResponseListener(ImproveInfoActivity improveInfoActivity) {
        this.activity = improveInfoActivity;
    }

    final ImproveInfoActivity activity;

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response){
        AppLog.logInfo("-----response"+response);
        try {
            // optString returns an empty string when avatar is absent. A missing data object,
            // however, throws JSONException, which skips every preference write and leaves the
            // activity open.
            String  avatar = ((new JSONObject(response)).getJSONObject("data")).optString("avatar");
            AppLog.logInfo("-----avatar----"+avatar);
            PreferenceUtils.putString(activity, "avatar", avatar);
            PreferenceUtils.putString(activity, "realname", activity.nickname);
            AppLog.logInfo("-----realname----"+ activity.nickname);
            // Gender is stored in string form, so a gender of 1 is saved as "1".
            PreferenceUtils.putString(activity, "gender", ""+ activity.gender);
            if (!activity.profileChanged) {
                PreferenceUtils.putBoolean(activity, "showIntroInfo", true);
                Intent intent = new Intent(activity, ShoppingMainActivity.class);
                activity.startActivity(intent);
            } else {
                SettingActivity.setSkipLoginCheck(true);
                TargetMainFragment.updateFlag = true;
            }
            activity.finish();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
