/*
 * Handles a successful car proof submission by flagging SettingActivity for a login refresh,
 * showing a toast and logging the returned data.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class CarProveSuccessListener implements ResultCallback {
    final CarProveActivity activity;

    CarProveSuccessListener(CarProveActivity carProveActivity) {
        this.activity = carProveActivity;
    }

    @Override
    public void displayResult(int status, String data) {
        SettingActivity.setNeedsLoginRefresh(true);
        ToastUtils2.showToast("提交成功");
        LogUtils.logError("提交成功");
        LogUtils.logError("data:" + data);
    }
}
