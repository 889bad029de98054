/*
 * Reacts to the pay-in-full checkbox on the travel-detail screen by switching between full and
 * installment pricing. Checking it turns installments off, shows the full price and clears any
 * selected period. Unchecking it turns installments back on only when a period is still selected.
 */
package com.dalrarel.baitiao.activity;

import android.widget.CompoundButton;

class TravelDetailCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TravelDetailedListActivity activity;

    TravelDetailCheckListener(TravelDetailedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.isInstallment = false;
            this.activity.updatePriceText(true);
            this.activity.clearSelection();
        } else if (this.activity.hasSelectedPeriod()) {
            this.activity.isInstallment = true;
            this.activity.updatePriceText(false);
        } else {
            this.activity.isInstallment = false;
            this.activity.updatePriceText(true);
        }
    }
}
