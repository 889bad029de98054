/*
 * Handles the response to redeeming a coupon code in GetCouponActivity. It first posts
 * CouponDismissRunnable so the loading indicator is hidden on the UI thread, then parses the
 * result into GetCouponEntity. Code 1 flags MyCouponActivity for refresh, toasts success and
 * closes the screen; any other code toasts the server's message.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.GetCouponEntity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class CouponResultCallback implements ResultCallback {
    /**
     * Package-visible so that CouponDismissRunnable can reach the activity.
     */
    final GetCouponActivity activity;

    CouponResultCallback(GetCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        activity.runOnUiThread(new CouponDismissRunnable(this));
        AppLog.logError("GetCouponActivity输入优惠码取得优惠券数据：" + result);

        try {
            GetCouponEntity getCouponEntity = JSONObject.parseObject(result, GetCouponEntity.class);
            if (getCouponEntity.getCode().equals("1")) {
                // The refresh flag is set only when a MyCouponActivity instance is live.
                if (MyCouponActivity.getInstance() != null) {
                    MyCouponActivity.getInstance().setNeedRefresh(true);
                }
                ToastUtils2.showToast("恭喜您，优惠券领取成功！");
                activity.finish();
            } else {
                ToastUtils2.showToast("错误：" + getCouponEntity.getMessage());
            }
        } catch (Exception e) {
            // Any exception, such as a null code, falls back to toasting the raw message field.
            // Appending "" turns a missing message into the text null rather than passing a null
            // reference.
            ToastUtils2.showToast(JSON.parseObject(result).getString("message") + "");

            e.printStackTrace();
        }
    }
}
