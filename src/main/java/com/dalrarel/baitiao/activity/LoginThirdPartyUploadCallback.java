/*
 * Handles the reply to uploading third-party account data. It reads the data object, copies the
 * user, wallet and bank fields into preferences, then routes on is_mobile. A phone-verified
 * account opens ShoppingMainActivity, or only closes the screen when isOtherFrom is set. Any other
 * account opens ValidPhoneActivity with vaildPhoneFlag set to true. The login activity finishes on
 * every path that routes.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class LoginThirdPartyUploadCallback implements ResultCallback {
    final LoginActivity activity;

    LoginThirdPartyUploadCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        this.activity.startTime = System.currentTimeMillis();
        // Logs the time elapsed since lastRequestTime; for example, a startTime of 1500 and a
        // lastRequestTime of 1200 log 300.
        AppLog.logError("第三方上传资料:" + (this.activity.startTime - this.activity.lastRequestTime));
        // Stays empty if the reply has no is_mobile; parsing failures return before routing.
        String is_mobile = "";
        JSONObject obj = null;
        try {
            // If the reply is not JSON, obj stays null and the catch shows an empty message.
            obj = new JSONObject(result);
            JSONObject jsonobj = obj.getJSONObject("data");
            // uid, token, timestamp, avatar, loveid and love_avatar are read with getString and
            // throw when absent, while the other fields use optString and become empty. All the
            // getString reads come before the first preference write, so a reply that lacks them
            // leaves the stored values untouched.
            String uid = jsonobj.getString("uid");
            String token = jsonobj.getString("token");
            String timetamp = jsonobj.getString("timestamp");
            String avatar = jsonobj.getString("avatar");
            String realname = jsonobj.optString("realname");
            String loveId = jsonobj.getString("loveid");
            String loveAvatar = jsonobj.getString("love_avatar");
            String tourToken = jsonobj.optString("tour_token");
            String pkContractCount = jsonobj.optString("PkContract_count");
            String pkIndivcust = jsonobj.optString("pkIndivcust");//个贷额度
            String balance = jsonobj.optString("balance");//余额
            AppLog.logError("balance:" + balance);
            String walletStatus = jsonobj.optString("wallet_status");// 钱包开通状态
            String isSetPayPassword = jsonobj.optString("is_set_pay_password");// 是否设置过支付密码
            String bankAccountNo = jsonobj.optString("bank_account_no");// 银行卡号
            String bankName = jsonobj.optString("bank_name");// 银行卡名称
            String bank_logo = jsonobj.optString("bank_logo");// 银行卡标识
            String bankBindPhone = jsonobj.optString("phone_no");// 绑定的银行手机号
            String mfMaxBalance = jsonobj.optString("mf_maxbalance");// 可用总额度
            String mf_balance = jsonobj.optString("mf_balance");// 可用余额
            PreferenceUtils.putString(this.activity, "PkContract_count", pkContractCount);
            // Read here but not stored; it is used only for routing once the try block is done.
            is_mobile = jsonobj.optString("is_mobile");
            PreferenceUtils.putString(this.activity, "avatar", avatar);
            PreferenceUtils.putString(this.activity, "token", token);
            PreferenceUtils.putString(this.activity, "uid", uid);
            try {
                realname = new String(realname.getBytes(), "utf-8");
                AppLog.logInfo("--------realname" + realname);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            PreferenceUtils.putString(this.activity, "realname", realname);
            PreferenceUtils.putString(this.activity, "stamp", timetamp);
            PreferenceUtils.putString(this.activity, "loveid", loveId);
            PreferenceUtils.putString(this.activity, "love_avatar", loveAvatar);
            PreferenceUtils.putString(this.activity, "tour_token", tourToken);
            PreferenceUtils.putString(this.activity, "wallet_status", walletStatus);// 钱包开通状态
            PreferenceUtils.putString(this.activity, "is_set_pay_password", isSetPayPassword);// 是否设置过支付密码
            PreferenceUtils.putString(this.activity, "bank_account_no", bankAccountNo);// 银行卡号
            PreferenceUtils.putString(this.activity, "bank_name", bankName);// 银行卡名称
            PreferenceUtils.putString(this.activity, "bank_logo", bank_logo);// 银行卡标识
            PreferenceUtils.putString(this.activity, "bank_bind_phone", bankBindPhone);// 绑定的银行手机号
            PreferenceUtils.putString(this.activity, "PkContract_count", pkContractCount);
            PreferenceUtils.putString(this.activity, "pkIndivcust", pkIndivcust);
            PreferenceUtils.putString(this.activity, "balance", balance);
            PreferenceUtils.putString(this.activity, "mf_maxbalance", mfMaxBalance);
            PreferenceUtils.putString(this.activity, "mf_balance", mf_balance);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed reply (state "fail", no data) shows its message, as the password login does.
            new LoginErrorListener(this.activity).showError(obj == null ? "" : obj.optString("message"));
            return;
        }
        // Only the exact string "1" counts as a bound phone. An empty or any other value sends the
        // user to phone validation.
        if ("1".equals(is_mobile)) {
            if (!this.activity.isOtherFrom) {
                Intent homeIntent = new Intent(this.activity,
                        ShoppingMainActivity.class);
                this.activity.startActivity(homeIntent);
            } else {
                this.activity.finish();
            }
        } else {
            Intent validPhoneIntent = new Intent(this.activity, ValidPhoneActivity.class);
            validPhoneIntent.putExtra("vaildPhoneFlag", true);
            this.activity.startActivity(validPhoneIntent);
        }
        // Runs after either branch, so the login screen closes once the next screen has been
        // started.
        this.activity.finish();
    }
}
