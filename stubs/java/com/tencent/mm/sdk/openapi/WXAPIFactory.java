/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which no registry
 * serves. The device has no WeChat client: registering fails, the supported API level is 0 and
 * nothing is sent. A test may say the client is installed (setWXAppInstalled); then requests are
 * accepted. A sign-in request is answered as WeChat answers it, by starting the app's
 * <package>.wxapi.WXEntryActivity, whose handleIntent hands the answer to its handler: a user who
 * cancels, unless a test's own call sets the code the user grants (setAuthCode). Other requests
 * are never answered, as when the user leaves WeChat without finishing, so a payment stays unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    /** The API level of a client that can pay. */
    private static final int PAY_SUPPORTED_SDK_INT = 0x21030001;
    private static final String EXTRA_AUTH_ERR_CODE = "wx_auth_err_code";
    private static final String EXTRA_AUTH_CODE = "wx_auth_code";
    private static final String EXTRA_AUTH_STATE = "wx_auth_state";

    private static boolean installed;
    private static String authCode;

    /** For tests: whether a WeChat client is on the device. */
    public static void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** For tests: the code the user grants to the next sign-in requests; null: the user cancels. */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public int getWXAppSupportAPI() {
                return installed ? PAY_SUPPORTED_SDK_INT : 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!installed || !req.checkArgs()) {
                    return false;
                }
                if (req instanceof SendAuth.Req) {
                    String app = context.getPackageName();
                    Intent answer = new Intent().setComponent(new ComponentName(app, app + ".wxapi.WXEntryActivity"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(EXTRA_AUTH_ERR_CODE, authCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK)
                            .putExtra(EXTRA_AUTH_CODE, authCode)
                            .putExtra(EXTRA_AUTH_STATE, ((SendAuth.Req) req).state);
                    context.startActivity(answer);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_AUTH_ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_AUTH_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
