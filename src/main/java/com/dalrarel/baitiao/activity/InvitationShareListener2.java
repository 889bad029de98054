/*
 * Handles the Weibo authorization result after sharing from the invitation screen. It shows a
 * toast for success, failure or cancel, and on success it first stores the parsed access token
 * through AccessTokenStore.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import shopping.util.AccessTokenStore;
import shopping.util.ToastUtils;

class InvitationShareListener2 implements WeiboAuthListener {
    final InvitationFriendsActivity activity;

    InvitationShareListener2(InvitationFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);
        // A valid token parsed from the auth bundle is saved before the success toast appears.
        if (newToken != null && newToken.isSessionValid()) {
            AccessTokenStore.saveToken(activity.getApplicationContext(), newToken);
            ToastUtils.showToast(activity.getApplicationContext(), "分享成功");
        } else {
            // A null or invalid token ends up here, and nothing is stored.
            ToastUtils.showToast(activity.getApplicationContext(), "分享失败");
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Like the other toasts here, it uses the application context rather than the activity
        // itself.
        ToastUtils.showToast(activity.getApplicationContext(), "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(activity.getApplicationContext(), "分享取消");
    }
}
