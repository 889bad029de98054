/*
 * Receives the Weibo user profile. A reply that parses fills params with the avatar URL, the id as
 * openid, the screen name, the follower and friend counts as strings and the gender. It then sets
 * loginType to "2" and uploads the data straight away; errors are shown as toasts.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.HashMap;

/**
 * 微博 OpenAPI 回调接口。
 */
class LoginWeiboRequestListener implements RequestListener {
    final LoginActivity activity;

    LoginWeiboRequestListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        // An empty response is ignored without any message to the user.
        if (!TextUtils.isEmpty(response)) {
            // 调用 User#parse 将JSON串解析成User对象
            User user = User.parse(response);
            if (user != null) {
                activity.params = new HashMap<>();
                activity.params.put("profile_image_url", user.profile_image_url);
                activity.params.put("openid", user.id);
                activity.params.put("screen_name", user.screen_name);
                activity.params.put("followers_count", user.followers_count + "");
                activity.params.put("friends_count", user.friends_count + "");
                activity.params.put("gender", user.gender);
                this.activity.loginType = "2";
                // Unlike the WeChat path, the upload starts here directly instead of through the
                // activity's handler.
                this.activity.uploadThirdPartyData(this.activity.params);
            } else {
                // When User.parse yields null, the raw response text is shown in the toast.
                Toast.makeText(this.activity, response, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // The exception message is parsed as a Weibo error body, and its toString is what the user
        // sees.
        ErrorInfo info = ErrorInfo.parse(e.getMessage());
        Toast.makeText(this.activity, info.toString(), Toast.LENGTH_LONG).show();
    }
}
