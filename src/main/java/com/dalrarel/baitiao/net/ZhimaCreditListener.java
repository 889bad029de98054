/*
 * Reacts to the outcome of the Zhima credit SDK flow. Each outcome shows a toast; a completion
 * that carries a bundle forwards its params and sign to submitAuth for the server, and an error
 * logs every bundle entry.
 */
package com.dalrarel.baitiao.net;

import android.os.Bundle;
import android.widget.Toast;

import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.dalrarel.baitiao.util.LogUtils;

class ZhimaCreditListener implements ICreditListener {

    final ZhimaAuthManager manager;

    ZhimaCreditListener(ZhimaAuthManager manager_) {
        this.manager = manager_;
    }

    @Override
    public void onCancel() {
        Toast.makeText(this.manager.activity, "cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(Bundle bundle) {
        Toast.makeText(this.manager.activity, "complete"
                , Toast.LENGTH_SHORT).show();
        if (bundle != null) {
            // 该字段就是用户授权成功后返回的结果信息,请保存该字段并提交给商户服务器
            String params = bundle.getString("params");
            // 该字段用来验证请求串在传输过程中可能被截取篡改，商户可以使用签名验证进行验签。
            String sign = bundle.getString("sign");
            // Either value may be null if it is absent from the bundle, and both are passed on
            // unchecked; submitAuth returns at once while its thread posts them.
            this.manager.submitAuth(params, sign);
            return;
        }
    }

    @Override
    public void onError(Bundle bundle) {
        Toast.makeText(this.manager.activity, "error", Toast.LENGTH_SHORT)
                .show();
        if (bundle != null) {
            // Each value is read with getString, so an entry that is not a String is logged as
            // null.
            for (String key : bundle.keySet()) {
                LogUtils.logDebug("", key + " = "
                        + bundle.getString(key));
            }
        }
    }
}
