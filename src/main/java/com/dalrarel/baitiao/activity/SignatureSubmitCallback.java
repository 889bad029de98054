package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

/**
 * The contract was accepted: closes the loading dialog, confirms and leaves the signature screen.
 */
class SignatureSubmitCallback implements ResultCallback {
    final SignatureActivity activity;

    SignatureSubmitCallback(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int status, String result) {
        activity.hideLoading();
        SettingActivity.setNeedsLoginRefresh(true);
        ToastUtils2.showToast("提交成功");
        LogUtils.logError("data:" + result);
        activity.finish();
    }
}
