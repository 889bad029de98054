/*
 * Handles a login response for PromoteCreditActivity by copying fields of the JSON object into
 * preferences with PreferenceUtils.putString. The stored username comes from the activity, not
 * from the response. Every required field is read before the first write, so a missing one raises
 * JSONException before anything is saved. The exception is only printed.
 */
package com.dalrarel.baitiao.activity;

import android.util.Log;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CreditLoginCallback implements ResultCallback {
    final PromoteCreditActivity activity;

    CreditLoginCallback(PromoteCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int statusCode, String responseString) {
        try {
            // Logged before parsing, so this line appears even when the body then fails to parse.
            Log.d("addCommonParamLog", "登入成功");
            //保存一些必要的信息
            JSONObject jsonObject = new JSONObject(responseString);
            // getString throws JSONException when uid, token, timestamp, avatar or realname is
            // absent, which aborts the whole save.
            String uid = jsonObject.getString("uid");
            String token = jsonObject.getString("token");
            String timestamp = jsonObject.getString("timestamp");
            String avatar = jsonObject.getString("avatar");
            String realname = jsonObject.getString("realname");
            // optString returns a default instead of throwing, so a missing optional key is stored
            // as that default rather than stopping the save.
            String loveid = jsonObject.optString("loveid");
            String love_avatar = jsonObject.optString("love_avatar");
            String is_mobile = jsonObject.optString("is_mobile");
            String love_realname = jsonObject.optString("love_realname");
            String gender = jsonObject.optString("gender");
            String wallet_status = jsonObject.optString("wallet_status");
            String is_set_pay_password = jsonObject.optString("is_set_pay_password");
            String bank_account_no = jsonObject.optString("bank_account_no");
            String bank_name = jsonObject.optString("bank_name");
            String bank_logo = jsonObject.optString("bank_logo");
            // The response key phone_no is saved under the preference key bank_bind_phone.
            String bank_bind_phone = jsonObject.optString("phone_no");
            String tour_token = jsonObject.optString("tour_token");
            String PkContract_count = jsonObject.optString("PkContract_count");
            String pkIndivcust = jsonObject.optString("pkIndivcust");
            String balance = jsonObject.optString("balance");
            String real_name = jsonObject.optString("real_name");
            String cert_no = jsonObject.optString("cert_no");

            // Once the first write happens, no JSON read that follows can throw, so the rest of
            // the values are written as well.
            PreferenceUtils.putString(activity, "real_name", real_name);
            PreferenceUtils.putString(activity, "cert_no", cert_no);

            String mf_maxbalance = jsonObject.optString("mf_maxbalance");
            String mf_balance = jsonObject.optString("mf_balance");
            // username is taken from the activity field, not from the response.
            PreferenceUtils.putString(activity, "username", activity.username);
            PreferenceUtils.putString(activity, "gender", gender);
            PreferenceUtils.putString(activity, "avatar", avatar);
            PreferenceUtils.putString(activity, "token", token);
            PreferenceUtils.putString(activity, "uid", uid);
            PreferenceUtils.putString(activity, "realname", realname);
            // timestamp is stored under the shorter key stamp.
            PreferenceUtils.putString(activity, "stamp", timestamp);
            PreferenceUtils.putString(activity, "loveid", loveid);
            PreferenceUtils.putString(activity, "love_avatar", love_avatar);
            PreferenceUtils.putString(activity, "is_mobile", is_mobile);
            PreferenceUtils.putString(activity, "love_realname", love_realname);
            PreferenceUtils.putString(activity, "wallet_status", wallet_status);
            PreferenceUtils.putString(activity, "is_set_pay_password", is_set_pay_password);
            PreferenceUtils.putString(activity, "bank_account_no", bank_account_no);
            PreferenceUtils.putString(activity, "bank_name", bank_name);
            PreferenceUtils.putString(activity, "bank_logo", bank_logo);
            PreferenceUtils.putString(activity, "bank_bind_phone", bank_bind_phone);
            PreferenceUtils.putString(activity, "tour_token", tour_token);
            PreferenceUtils.putString(activity, "PkContract_count", PkContract_count);
            PreferenceUtils.putString(activity, "pkIndivcust", pkIndivcust);
            PreferenceUtils.putString(activity, "balance", balance);
            PreferenceUtils.putString(activity, "mf_maxbalance", mf_maxbalance);
            PreferenceUtils.putString(activity, "mf_balance", mf_balance);

        } catch (JSONException e) {
            // The caller is not told about a parse failure; preferences keep their earlier values.
            e.printStackTrace();
        }
    }
}
