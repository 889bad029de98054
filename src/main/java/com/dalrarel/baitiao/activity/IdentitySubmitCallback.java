/*
 * Success callback for identity certification: it flags SettingActivity for a login refresh,
 * toasts 提交成功, and parses the response into CustomIn.DataEntity on customInData. It then stores
 * that entity's pkIndivcust and a shengfeng value of 2 in preferences and calls jumpToPromote.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.CustomIn;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class IdentitySubmitCallback implements ResultCallback {
    private final IdentityCertificationAcitvity activity;

    IdentitySubmitCallback(IdentityCertificationAcitvity identityCertificationAcitvity) {
        this.activity = identityCertificationAcitvity;
    }

    @Override
    public void displayResult(int requestCode, String data) {
        SettingActivity.setNeedsLoginRefresh(true);
        ToastUtils2.showToast("提交成功");
        LogUtils.logError("提交成功");
        LogUtils.logError("data:" + data);

        activity.customInData = JSONObject.parseObject(data, CustomIn.DataEntity.class);
        // The preference write reads customInData, so the parse above must come first; a response
        // that parses to null would throw here, before jumpToPromote.
        PreferenceUtils.putString(activity, "pkIndivcust", activity.customInData.getPkIndivcust());
        PreferenceUtils.putString(activity, "shengfeng", "2");

        activity.jumpToPromote();
    }
}
