/*
 * Handles the Weibo user-info response: a non-empty JSON body is parsed into a SinaUser, whose
 * numeric id is the account id registered with type "sinaweibo", and the whole body is passed
 * along. An SDK exception is toasted and logged.
 */
package shopping.activity;

import android.text.TextUtils;

import com.dalrarel.baitiao.util.AppLog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import shopping.bean.SinaUser;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class WeiboLoginListener implements RequestListener {
    final LoginActivity activity;

    WeiboLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        // An empty or null body does nothing at all, with no message shown.
        if (!TextUtils.isEmpty(response)) {
            SinaUser sinaUser = (SinaUser) GsonUtils.fromJson(response, SinaUser.class);
            long uid = sinaUser.getId();
            activity.tempText = "sinaweibo";
            // The long uid becomes its decimal text, e.g. 12345 gives "12345".
            activity.tempBuffer = uid + "";
            activity.registerThirdParty(activity.tempText, activity.tempBuffer, response);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ToastUtils.showToast(activity.getApplicationContext(), e.getMessage());
        AppLog.logInfoTagged("LoginActivity", e.getMessage());
    }
}
