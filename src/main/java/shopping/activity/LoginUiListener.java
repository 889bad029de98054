/*
 * Receives the QQ login result. A null or empty JSON response is logged and toasted as a failed
 * login, and any other response goes to onLoginResult, which is empty here. Cancel and error are
 * only logged.
 */
package shopping.activity;

import com.dalrarel.baitiao.util.AppLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import shopping.util.ToastUtils;

/**
 * QQ 登录返回时的监听
 */
class LoginUiListener implements IUiListener {
    final LoginActivity activity;

    LoginUiListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the login process was canceled by the user.
     */
    @Override
    public void onCancel() {
        AppLog.logInfoTagged("LoginActivity", "登录取消： onCancel");
	}

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            AppLog.logInfoTagged("LoginActivity", "登录失败");
            ToastUtils.showToast(activity.getApplicationContext(), "登录失败");
            return;
        }
        // The cast expects the SDK to hand back a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject jsonResponse = (JSONObject) response;
        // jsonResponse can't be null after the check above, so this only catches an object with no
        // keys, e.g. {}.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            AppLog.logInfoTagged("LoginActivity", "登录失败");
            ToastUtils.showToast(activity.getApplicationContext(), "登录失败");
            return;
        } else {
            onLoginResult((JSONObject) response);
        }
    }

    protected void onLoginResult(JSONObject jsonObject) {

    }

    @Override
    public void onError(UiError uiError) {
        AppLog.logInfoTagged("LoginActivity", "登录错误： code:" + uiError.errorCode + ", msg:"
                + uiError.errorMessage + ", detail:" + uiError.errorDetail);
    }

}
