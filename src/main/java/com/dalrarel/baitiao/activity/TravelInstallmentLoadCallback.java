/*
 * Loads the installment plans for the travel-detail screen. It parses the reply and stores the
 * entity and its list of month-pay options on the activity, then rebuilds the period option views.
 * Up to three options go in the first row, and a fourth to sixth go in a second row.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.InstallmentEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class TravelInstallmentLoadCallback implements ResultCallback {
    final TravelDetailedListActivity activity;

    TravelInstallmentLoadCallback(TravelDetailedListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        this.activity.installmentEntity = JSON.parseObject(resp, InstallmentEntity.class);
        this.activity.monthPayList = this.activity.installmentEntity.getInsts();
        // Emptied first so the views built below do not pile up on top of those from an earlier
        // load.
        this.activity.payInfoViews.clear();

        // For example, 2 options fill only periodView, while 5 put indices 0–2 in periodView and
        // 3–4 in periodSecondView. A list of seven or more matches neither branch, so no period
        // views are added.
        if (this.activity.monthPayList.size() < 4) {
            this.activity.addPeriodViews(this.activity.periodView, this.activity.monthPayList, false);
        } else if (this.activity.monthPayList.size() < 7 && this.activity.monthPayList.size() > 3) {
            this.activity.addPeriodViews(this.activity.periodView, this.activity.monthPayList.subList(0, 3), false);
            this.activity.addPeriodViews(this.activity.periodSecondView, this.activity.monthPayList.subList(3, this.activity.monthPayList.size()), true);
        }
    }
}
