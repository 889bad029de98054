package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.adapter.FinancingListAdapter;
import com.dalrarel.baitiao.entity.LicaiEntity;
import com.dalrarel.baitiao.entity.LicaiEntity.FinancingEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;

import java.util.ArrayList;

class LicaiDataCallback implements ResultCallback {
    final LicaiActivity activity;

    LicaiDataCallback(LicaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        AppLog.logInfo(result);

        activity.entity = JSON.parseObject(result, LicaiEntity.class);
        // Sizes 1 to 3 post handler message 1, 2 or 3. An empty list posts none of these, only
        // message 4.
        if (activity.entity.getFinancing().size() == 1) {
            activity.handler.sendEmptyMessage(1);
        } else if (activity.entity.getFinancing().size() == 2) {
            activity.handler.sendEmptyMessage(2);
        } else if (activity.entity.getFinancing().size() == 3) {
            activity.handler.sendEmptyMessage(3);
        } else if (activity.entity.getFinancing().size() > 3) {
            // With more than three entries the first three fill the left, middle and right views
            // and the list shows the fourth onward. For example, five entries leave two rows.
            activity.handler.sendEmptyMessage(3);
            activity.financingList = new ArrayList<FinancingEntity>(activity.entity.getFinancing());
            // drop the first three entries; each removal shifts the rest down
            activity.financingList.remove(0);
            activity.financingList.remove(0);
            activity.financingList.remove(0);
            activity.adapter = new FinancingListAdapter(activity.mylistview, activity.financingList);
            activity.mylistview.setAdapter(activity.adapter);
        }
        // Sent on every path after any data message, so tab selection always runs last.
        activity.handler.sendEmptyMessage(4);
    }
}
