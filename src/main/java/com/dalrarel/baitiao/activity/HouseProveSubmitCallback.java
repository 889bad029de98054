/*
 * Success callback for the house proof submission: it sets SettingActivity's login-refresh flag,
 * toasts 提交成功 and logs the raw response. The response body is not parsed, and the screen stays
 * open.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class HouseProveSubmitCallback implements ResultCallback {
    private final HouseProveActivity activity;

    HouseProveSubmitCallback(HouseProveActivity houseProveActivity) {
        activity = houseProveActivity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        SettingActivity.setNeedsLoginRefresh(true);
        ToastUtils2.showToast("提交成功");
        LogUtils.logError("提交成功");
        LogUtils.logError("data:" + result);
    }
}
