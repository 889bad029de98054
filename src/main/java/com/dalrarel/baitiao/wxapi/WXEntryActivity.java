package com.dalrarel.baitiao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dalrarel.baitiao.activity.LoginActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Where WeChat hands back its answer to the sign-in request: a granted code goes on to the open
 * login screen (LoginActivity.requestWechatToken); a cancelled or denied sign-in leaves it as it is.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppConstants.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp
                && LoginActivity.getInstance() != null) {
            LoginActivity.getInstance().requestWechatToken(((SendAuth.Resp) resp).code);
        }
    }
}
