/*
 * Parses the credit list response for PromoteActivity as a JSON array of CreditEntity. A non-empty
 * result goes to showCredits, and the adapter is refreshed when the activity's list has items.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.CreditEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;

import java.util.List;

class PromoteListCallback implements ResultCallback{
    final PromoteActivity activity;
    PromoteListCallback(PromoteActivity activity){
        this.activity = activity;
    }
    public void displayResult(int statusCode, String responseString){
        AppLog.logInfoWithTag("选择状态", responseString);
        if(!TextUtils.isEmpty(responseString)){
            List<CreditEntity> bean=JSON.parseArray(responseString, CreditEntity.class);
            // An empty array leaves the current credits in place; the notify check reads the
            // activity's list, so a list loaded earlier is refreshed again.
            if (bean.size() > 0) {
                activity.showCredits(bean);
            }
            if (activity.credits.size() > 0) {
                activity.creditAdapter.notifyDataSetChanged();
            }
        }
    }
}
