/*
 * Parses the quota response for PromoteActivity. Three text views are animated from "0" to the
 * credit score, the maximum quota and the remaining balance, and the last two are saved to
 * preferences.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.entity.EduBean;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class EduInfoCallback implements ResultCallback{
    final PromoteActivity activity;
    EduInfoCallback(PromoteActivity activity){
        this.activity=activity;
    }
    @Override
    public void displayResult(int statusCode, String responseString) {
        AppLog.logInfoWithTag("申请", responseString);
        EduBean eduBean = com.alibaba.fastjson.JSON.parseObject(responseString, EduBean.class);
        //填充
        activity.tvAnimtv.setText("0", eduBean.getCreditscore());
        activity.tvAnimMax.setText("0", eduBean.getMf_maxbalance());
        activity.tvAnimYu.setText("0", eduBean.getMf_balance());
        PreferenceUtils.putString(activity.getApplicationContext(), "mf_maxbalance", eduBean.getMf_maxbalance());
        PreferenceUtils.putString(activity.getApplicationContext(), "mf_balance", eduBean.getMf_balance());
    }
};
