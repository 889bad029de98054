/*
 * Handles the reply to claiming a coupon. It parses the reply as JSON and toasts success when code
 * is "1", or the server message otherwise. The coupon dialog is dismissed on every path.
 */
package com.dalrarel.baitiao.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class CouponReceiveCallback implements ResultCallback {
    final SettingActivity activity;
    final Dialog dialog;

    CouponReceiveCallback(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void displayResult(int code, String s) {
        AppLog.logError("获取可用优惠券数据：" + s);
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reply that fails to parse or parses to null closes the dialog without any toast.
        if (jsonObject == null) {
            dialog.dismiss();
            return;
        }
        try {
            if (jsonObject.getString("code").equals("1")) {
                ToastUtils2.showToast("领取成功");
                dialog.dismiss();
            } else {
                ToastUtils2.showToast(jsonObject.getString("message"));
                dialog.dismiss();
            }
        } catch (Exception e) {
            ToastUtils2.showToast("" + jsonObject.getString("message"));
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
