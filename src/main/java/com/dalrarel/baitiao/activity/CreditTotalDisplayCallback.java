/*
 * Parses a quota response into EduBean and shows it on PromoteCreditActivity. The total text and
 * the chart view are updated only if they exist. Then the max and balance strings are saved to
 * preferences.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.EduBean;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.PreferenceUtils;

class CreditTotalDisplayCallback implements ResultCallback{
    final PromoteCreditActivity activity;
    CreditTotalDisplayCallback(PromoteCreditActivity activity){
        this.activity = activity;
    }
    @Override
    public void displayResult(int statusCode, String responseString){
        AppLog.logInfoWithTag("申请", responseString);
        EduBean eduBean = JSON.parseObject(responseString, EduBean.class);
        //填充
        if (activity.tvTotal != null) {
            activity.tvTotal.setText(String.format("当前总额度：%s", eduBean.getMf_maxbalance()));
        }

        if (activity.showDataView != null) {
            // Float.parseFloat throws on null or non-numeric strings, which would stop the method
            // before the preferences below are written.
            activity.showDataView.setTotalAndAviliable(Float.parseFloat(eduBean.getMf_maxbalance()), Float.parseFloat(eduBean.getMf_balance()));
        }
        // Written through the application context under the same keys that EduInfoCallback and
        // CreditLoginCallback use.
        PreferenceUtils.putString(activity.getApplicationContext(), "mf_maxbalance", eduBean.getMf_maxbalance());
        PreferenceUtils.putString(activity.getApplicationContext(), "mf_balance", eduBean.getMf_balance());
    }
}
