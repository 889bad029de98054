/*
 * After a completed QQ login, toasts success, logs the raw response, then reads profile fields
 * from the JSON and calls registerThirdParty with type "qq" and the openid from the shared
 * tencentClient. Cancel and error do nothing.
 */
package shopping.activity;

import com.dalrarel.baitiao.util.AppLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import shopping.util.ToastUtils;

class QqLoginListener2 implements IUiListener {
    final LoginActivity activity;

    QqLoginListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
	}

    @Override
    public void onError(UiError uiError) {
	}

    @Override
    public void onComplete(Object response) {
        AppLog.logInfoTagged("LoginActivity", "登录成功");
        ToastUtils.showToast(activity.getApplicationContext(), "登录成功");
        AppLog.logInfoTagged("LoginActivity", response.toString());
        JSONObject jsonResponse = (JSONObject) response;
        // All five getString calls must succeed first: a missing key throws JSONException, which
        // is printed and skips registerThirdParty after the success toast has already shown.
        try {
            String nickname = jsonResponse.getString("nickname");
            String gender = jsonResponse.getString("gender");
            String figureurl = jsonResponse.getString("figureurl");
            String figureurl_1 = jsonResponse.getString("figureurl_1");
            String figureurl_2 = jsonResponse.getString("figureurl_2");
            String openid = LoginActivity.tencentClient.getOpenId();

            LoginActivity.requestAuth = true;
            // The type and id are kept in tempText and tempBuffer on the activity as well as
            // passed to registerThirdParty.
            activity.tempText = "qq";
            activity.tempBuffer = openid;
            activity.registerThirdParty(activity.tempText, activity.tempBuffer, jsonResponse.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
