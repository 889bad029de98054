/*
 * DataCallback that puts a pushed max and balance onto PromoteCreditActivity. The total text shows
 * max, and the chart gets both values parsed as floats, so both must be numeric strings.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.listener.DataCallback;
import com.dalrarel.baitiao.util.AppLog;

class PromoteCreditTotalCallback implements DataCallback{
    final PromoteCreditActivity activity;
    PromoteCreditTotalCallback(PromoteCreditActivity activity){
        this.activity = activity;
    }
    @Override
    public void onData(String max, String balance){
        activity.tvTotal.setText(String.format("当前总额度：%s", max));
        AppLog.logError("pro更新了mf_maxbalance" + max);
        activity.showDataView.setTotalAndAviliable(Float.parseFloat(max), Float.parseFloat(balance));
    }
}
