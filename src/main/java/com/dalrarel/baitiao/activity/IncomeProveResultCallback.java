/*
 * Runs on a successful submission: it flags SettingActivity to refresh login data, shows a success
 * toast and logs the server reply. It neither closes nor changes the activity.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class IncomeProveResultCallback implements ResultCallback {
    final IncomeProveActivity activity;
    IncomeProveResultCallback(IncomeProveActivity incomeProveActivity) {
        this.activity = incomeProveActivity;
    }
    @Override
    public void displayResult(int requestCode, String data) {
        SettingActivity.setNeedsLoginRefresh(true);
        ToastUtils2.showToast("提交成功");
        LogUtils.logError( "提交成功");
        LogUtils.logError( "data:" + data);
    }
}
