/*
 * Toggles whether points are applied to the order on CommodityListActivity, flipping isSubmitting
 * and swapping the checkbox image to match.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import com.dalrarel.baitiao.R;

class CheckboxToggleListener implements View.OnClickListener {
  final CommodityListActivity activity;

  CheckboxToggleListener(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // With a points rate of 0 there is nothing to apply, so the tap is ignored.
    if (activity.pointsRate == 0) {
      return;
    }
    if (activity.isSubmitting) {
      activity.resetPoints();
      activity.scoreCheckBox.setImageResource(R.drawable.shopping_check_s);
      activity.isSubmitting = false;
    } else {
      activity.distributePoints();
      activity.scoreCheckBox.setImageResource(R.drawable.shopping_check_d);
      activity.isSubmitting = true;
    }
  }
}
