/*
 * Handles the personal-info submission reply: for any response it receives it toasts and logs
 * success, maps the JSON to DataEntity, saves pkIndivcust to preferences and finishes the screen.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.CustomIn.DataEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

class SubmitResultCallback implements ResultCallback {
    final RiskPersonalInfoActivity activity;

    SubmitResultCallback(RiskPersonalInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        ToastUtils2.showToast("提交成功");
        LogUtils.logError("提交成功");
        LogUtils.logError("data:" + response);

        activity.customDataEntity = JSONObject.parseObject(response,
                DataEntity.class);
        PreferenceUtils.putString(activity, "pkIndivcust",
                activity.customDataEntity.getPkIndivcust());
        // isRPIA is overwritten with "2" only when it already holds a non-empty value; a null or
        // empty flag stays as it is.
        if (!TextUtils.isEmpty(PreferenceUtils.getString2(activity, "isRPIA"))) {
            PreferenceUtils.putString(activity, "isRPIA", "2");
        }
        activity.finish();
    }
}
