/*
 * Handles a tap on an installment period option on the travel-detail screen. A user with no
 * customer id saved in preferences gets the apply dialog instead, and the screen reverts to
 * pay-in-full. Otherwise the option's price is compared with the stored balance. If the balance is
 * enough, the tapped option becomes the selected term, and its product id and period are copied
 * onto the activity.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.MonthPayEntity;
import com.dalrarel.baitiao.util.PreferenceUtils;

class TravelPeriodClickListener implements View.OnClickListener {
    final TravelDetailedListActivity activity;

    TravelPeriodClickListener(TravelDetailedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String pk = PreferenceUtils.getString2(this.activity, "pkIndivcust");
        // An empty pkIndivcust means the user has not applied yet; the tapped index is still
        // remembered in pendingIndex.
        if (pk.equals("")) {
            this.activity.showApplyDialog();
            this.activity.pendingIndex = (int) view.getTag();
            this.activity.clearSelection();
            this.activity.setPayAllChecked(true);
        } else {
            // Each period view carries two tags: the default tag holds its index into the
            // installment list, and the tag keyed by R.layout.period_view holds its price as an
            // int.
            int priceNum = (int) view.getTag(R.layout.period_view);
            // The balance is stored as a string and parsed as a double; a missing or non-numeric
            // value throws NumberFormatException here.
            double limit = Double.parseDouble(PreferenceUtils.getString2(this.activity.getApplicationContext(), "mf_balance"));
            // For example, a balance of 500.0 and a price of 600 open the complete-info dialog and
            // leave the current selection unchanged.
            if (limit < priceNum) {
                this.activity.showCompleteInfoDialog();
            } else {
                this.activity.isInstallment = true;
                this.activity.updatePriceText(true);
                this.activity.pendingIndex = (int) view.getTag();
                // Selections are cleared before the tapped view is marked, so only one period
                // appears selected.
                this.activity.clearSelection();
                view.setSelected(true);
                this.activity.productId = this.activity.installmentEntity.getProductid();
                this.activity.setPayAllChecked(false);
                MonthPayEntity monthPay = this.activity.installmentEntity.getInsts().get(this.activity.pendingIndex);
                this.activity.loanTerm = monthPay.getPeriod();
            }
        }
    }
}
