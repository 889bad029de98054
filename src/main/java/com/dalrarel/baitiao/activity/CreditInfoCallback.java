/*
 * Handles the credit item list response for PromoteCreditActivity. The JSON is parsed into
 * CreditInfoEntity, and its data list goes to the activity's classifyBeans. Then each of the four
 * category adapters is refreshed if its list holds items. The activity owns the four lists and
 * adapters; this callback only reads their sizes and notifies.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.CreditInfoEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;

import java.util.List;

class CreditInfoCallback implements ResultCallback{

    final PromoteCreditActivity activity;

    CreditInfoCallback(PromoteCreditActivity activity){
        this.activity = activity;
    }

    public void displayResult(int statusCode ,String responseString){
        AppLog.logInfoWithTag("选择状态", responseString);
        Log.d("final_repeat_url", "getCreditDataInfo=" + responseString);

        // A null or empty body skips parsing and refreshes nothing.
        if(!TextUtils.isEmpty(responseString)){
            Log.d("final_repeat_url", "11111111111111");
            CreditInfoEntity bean=JSON.parseObject(responseString, CreditInfoEntity.class);
            List<CreditInfoEntity.DataBean> cardData=bean.data;
            AppLog.logInfoWithTag("cardData", "Size@@@"+cardData.size());
            AppLog.logInfoWithTag("cardData", ""+responseString);


            // classifyBeans runs only for a non-empty list, so an empty data array leaves the
            // category lists as they were.
            if (cardData.size()>0) {
                Log.d("final_repeat_url", "11111111111111");
                activity.classifyBeans(cardData);
            }
            // An adapter is notified only when its list has items, so an empty category is not
            // redrawn.
            if (activity.basicList.size() > 0) {
                activity.basicAdapter.notifyDataSetChanged();
            }
            if (activity.societyList.size() > 0) {
                activity.societyAdapter.notifyDataSetChanged();
            }
            if (activity.financialList.size() > 0) {
                activity.financialAdapter.notifyDataSetChanged();
            }
            if (activity.otherList.size() > 0) {
                activity.otherAdapter.notifyDataSetChanged();
            }
        }

    }

}
