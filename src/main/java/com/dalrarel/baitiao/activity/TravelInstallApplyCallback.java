/*
 * Handles a successful installment application from the travel-detail screen. It parses the reply
 * into an InstallmentApplyEntity and opens the order screen. It then closes any open
 * travel-routing screen, any web page module, and itself.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.InstallmentApplyEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.superwebview.WebPageModule;
import com.dalrarel.baitiao.util.PreferenceUtils;

class TravelInstallApplyCallback implements ResultCallback {
    final TravelDetailedListActivity activity;

    TravelInstallApplyCallback(TravelDetailedListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        InstallmentApplyEntity entity = JSON.parseObject(resp, InstallmentApplyEntity.class);
        // The loan-application key is saved to preferences before navigation, so later screens can
        // read it under "PkLoanapply".
        PreferenceUtils.putString(this.activity, "PkLoanapply", entity.getPkLoanapply());
        Intent intent = new Intent(this.activity, TarOrderActivity.class);
        this.activity.startActivity(intent);
        // Earlier screens in the booking flow are finished so that Back from the order screen does
        // not return into that flow.
        if (TarvelRouingActivity.getInstance() != null) {
            TarvelRouingActivity.getInstance().finish();
        }
        if (WebPageModule.getInstance() != null) {
            WebPageModule.getInstance().finish();
        }
        this.activity.finish();

    }
}
