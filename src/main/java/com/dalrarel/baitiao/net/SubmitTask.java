package com.dalrarel.baitiao.net;

import com.alibaba.fastjson.JSONObject;
import com.c.a.ag;
import com.c.a.au;
import com.c.a.ax;
import com.c.a.az;
import com.c.a.ba;
import com.c.a.be;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

import java.io.IOException;

/**
 * Runnable that sends params, sign and the stored "pkIndivcust" value. Nothing is reported back to
 * the caller.
 */
class SubmitTask implements Runnable {

    final String params;
    final String sign;
    final String url;
    final au client;
    final ZhimaAuthManager manager;

    SubmitTask(ZhimaAuthManager manager, String params, String sign,
               String url, au client) {
        this.manager = manager;
        this.params = params;
        this.sign = sign;
        this.url = url;
        this.client = client;
    }

    @Override
    public void run() {
        ba reqBody = new ag().a("params", params).a("sign", sign).a("id", PreferenceUtils.getString2(this.manager.activity, "pkIndivcust")).a();
        ax request = new az()
                .a(url)
                .a(reqBody)
                .b("Content-Type", "application/json")
                .a();
        try {
            be response = client.a(request).a();
            // Non-success responses land in the catch below and are only printed.
            if (!response.d()) throw new IOException("Unexpected code " + response);
            String resBody = response.h().f();
            AppLog.logError("芝麻信用=" + resBody);
            JSONObject jsonObject = JSONObject.parseObject(resBody);
            // A code of 1 is only logged. Any other code ends the task without a message.
            if (jsonObject.getInteger("code") == 1) {
                AppLog.logError("芝麻信用数据提交成功=");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
