/*
 * Completes Weibo authorization for the share screen. It parses the returned bundle into an access
 * token and saves the token only when its session is valid, then toasts. Completion, error and
 * cancel all finish the activity.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dalrarel.baitiao.util.AppLog;
import shopping.util.AccessTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback2 implements WeiboAuthListener {
    final ShareActivity activity;

    WeiboAuthCallback2(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        if (mAccessToken != null && mAccessToken.isSessionValid()) {
            AccessTokenStore.saveToken(activity.getApplicationContext(), mAccessToken);
        }
        // The toast shows whether or not a valid token was saved.
        Toast.makeText(activity.getApplicationContext(), "onAuthorizeComplete", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Errors are only logged; the user sees no message before the screen closes.
        AppLog.logInfo("----" + e.getMessage());
        activity.finish();
    }

    @Override
    public void onCancel() {
        AppLog.logInfo("---onCancel-");
        activity.finish();
    }
}
