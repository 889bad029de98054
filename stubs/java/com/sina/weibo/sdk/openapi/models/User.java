/*
 * Stand-in for the Weibo SDK's User model (com.sina.weibo.sdk.openapi.models), which no registry
 * serves: the profile fields the app reads, parsed from the JSON the open API returns.
 */
package com.sina.weibo.sdk.openapi.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String id;
    public String screen_name;
    public String profile_image_url;
    public String gender;
    public int followers_count;
    public int friends_count;

    /** Null when the text is empty or not a JSON object. */
    public static User parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            User user = new User();
            user.id = json.optString("id", "");
            user.screen_name = json.optString("screen_name", "");
            user.profile_image_url = json.optString("profile_image_url", "");
            user.gender = json.optString("gender", "");
            user.followers_count = json.optInt("followers_count", 0);
            user.friends_count = json.optInt("friends_count", 0);
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
