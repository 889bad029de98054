/*
 * Opens ChoiceActivity from CreditCardConfirm with type "bankName" on each tap, using the same
 * flow as BankChoiceClickListener.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;

class BankChoiceTapListener implements View.OnClickListener {
  final CreditCardConfirm activity;

  BankChoiceTapListener(CreditCardConfirm activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, ChoiceActivity.class);
    intent.putExtra("type", "bankName");
    activity.startActivity(intent);
    // Must follow startActivity directly for the custom slide animation to take effect.
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.left_out);
  }
}
