/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which no registry
 * serves. The device has no WeChat client: registering fails, the supported API level is 0 and
 * nothing is sent. A test may say the client is installed (setWXAppInstalled); then requests are
 * accepted, but no client ever answers them, as when the user leaves WeChat without finishing, so
 * a payment stays unpaid and a share or sign-in is never completed.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    /** The API level of a client that can pay. */
    private static final int PAY_SUPPORTED_SDK_INT = 0x21030001;

    private static boolean installed;

    /** For tests: whether a WeChat client is on the device. */
    public static void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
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
                return installed && req.checkArgs();
            }
        };
    }
}
