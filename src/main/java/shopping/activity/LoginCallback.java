/*
 * xUtils callback for the login GET. On success it passes the raw response to LoginActivity's
 * handleLoginResponse. On failure it shows a toast and writes a log line.
 */
package shopping.activity;

import com.dalrarel.baitiao.util.AppLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.util.ToastUtils;

class LoginCallback extends RequestCallBack<String> {
     /**
      * Holds a strong reference to the activity until the request finishes.
      */
     final LoginActivity loginActivity;

    LoginCallback(LoginActivity activity){
        loginActivity=activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // currentUser is set only when an earlier response was parsed, so a first failed attempt
        // always takes the fixed-text branch below.
        if (loginActivity.currentUser != null) {
            ToastUtils.showToast(loginActivity.getApplicationContext(),
                    loginActivity.currentUser.getError());
            AppLog.logInfoTagged("LoginActivity",
                    loginActivity.currentUser.getError());
        } else {
            ToastUtils.showToast(loginActivity.getApplicationContext(), "登录失败");
            AppLog.logInfoTagged("LoginActivity", "登录失败");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> loginResponse) {
        LoginActivity.deliverLoginResponse(loginActivity, loginResponse);
    }
}
