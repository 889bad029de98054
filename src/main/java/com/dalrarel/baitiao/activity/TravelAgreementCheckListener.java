/*
 * Copies the agreement checkbox state into the travel-detail activity's extraFlag: true while
 * checked, false when unchecked.
 */
package com.dalrarel.baitiao.activity;

import android.widget.CompoundButton;

class TravelAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TravelDetailedListActivity activity;

    TravelAgreementCheckListener(TravelDetailedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change overwrites the flag, so it always matches the box's latest state.
        if (isChecked) {
            this.activity.extraFlag = true;
        } else {
            this.activity.extraFlag = false;
        }
    }
}
