/*
 * Handles the White Rabbit plan info reply for the settings screen. It first posts
 * HideLoadingRunnable2 to the UI thread, then parses the reply into WhiteRabbitInfoEntity. A
 * member with rabbit_status 1 goes to WhiteRabbitPlayActivity, and any other status goes to the
 * JoinWRPayWebView page. A code other than "1" shows an error toast.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.WhiteRabbitInfoEntity;
import com.dalrarel.baitiao.superwebview.JoinWRPayWebView;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class WhiteRabbitRequestCallback implements ResultCallback {
    final SettingActivity activity;

    WhiteRabbitRequestCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String s) {
        // The loading indicator is dismissed before parsing, so it closes on every outcome,
        // including failures.
        activity.getActivity().runOnUiThread(new HideLoadingRunnable2(this));
        AppLog.logError("settingActivity请求白兔计划数据：" + s);
        try {
            WhiteRabbitInfoEntity whiteRabbitInfoEntity = JSONObject.parseObject(s, WhiteRabbitInfoEntity.class);
            if (whiteRabbitInfoEntity.getCode().equals("1")) {
                if ((whiteRabbitInfoEntity.getData().getMember().getRabbit_status() == 1)) {//状态为1时直接进入play
                    activity.startActivity(new Intent(activity.getContext(), WhiteRabbitPlayActivity.class));
                } else {
                    activity.startActivity(new Intent(activity.getContext(), JoinWRPayWebView.class));
                }
            } else {
                ToastUtils2.showToast("错误：" + whiteRabbitInfoEntity.getMessage());
            }
        } catch (Exception e) {
            activity.startActivity(new Intent(activity.getContext(), JoinWRPayWebView.class));
            e.printStackTrace();
        }
    }
}
