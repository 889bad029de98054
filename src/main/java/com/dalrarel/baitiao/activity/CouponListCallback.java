/*
 * Parses the available-coupons reply into CanGetCoupons. When its code is "1", it asks the
 * settings screen to show the coupon dialog; otherwise it toasts the server message.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.CanGetCoupons;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class CouponListCallback implements ResultCallback {
    final SettingActivity activity;

    CouponListCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String s) {
        AppLog.logError("获取可用优惠券数据：" + s);
        try {
            CanGetCoupons couponsBean = JSONObject.parseObject(s, CanGetCoupons.class);
            // A null code throws here and falls into the catch below.
            if (couponsBean.getCode().equals("1")) {
                activity.showCouponDialog(couponsBean);
            } else {
                ToastUtils2.showToast(couponsBean.getMessage());
            }
        } catch (Exception e) {
            // If typed parsing or the code check fails, the reply is parsed again as a plain
            // object only to toast its message. A reply that is not JSON shows nothing.
            JSONObject raw = null;
            try {
                raw = JSON.parseObject(s);
            } catch (Exception ignored) {
            }
            if (raw != null) {
                ToastUtils2.showToast("" + raw.getString("message"));
            }
            e.printStackTrace();
        }
    }
}
