package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.TargetInfoEntity;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * Keeps the target detail on the activity, fills the summary (amount put in so far, target
 * amount, earnings, title and message) and shows the records.
 */
class TargetDetailResultCallback implements ResultCallback
{
    final TargetDetailInfoActivity activity;

    TargetDetailResultCallback(TargetDetailInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String result)
    {
        activity.targetInfo = JSON.parseObject(result, TargetInfoEntity.class);
        activity.investAmount.setText(activity.targetInfo.getFinancing_amount());
        activity.sumAmount.setText(activity.targetInfo.getTarget_amount());
        activity.earningAmount.setText(activity.targetInfo.getFinancing_income());
        activity.titleView.setText(activity.targetInfo.getTitle());
        activity.contentText.setText(activity.targetInfo.getTarget_descript());
        // the records of the history tab, which starts selected
        activity.switchTab("1");
    }
}
