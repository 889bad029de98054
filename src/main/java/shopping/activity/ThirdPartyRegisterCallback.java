/*
 * xUtils callback for the third-party registration POST. A success goes through LoginActivity's
 * normal login handling, and a failure shows a fixed toast.
 */
package shopping.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.util.ToastUtils;

class ThirdPartyRegisterCallback extends RequestCallBack<String> {
     final LoginActivity loginActivity;

    ThirdPartyRegisterCallback(LoginActivity activity){
        loginActivity=activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only a toast is shown; unlike LoginCallback, nothing is logged and currentUser is not
        // checked.
        ToastUtils.showToast(loginActivity.getApplicationContext(), "登录失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseBody) {
        // Uses the same handler as a password login, so the body must parse as a User.
        LoginActivity.deliverLoginResponse(loginActivity, responseBody);
    }
}
