/*
 * Opens PaymentActivity with type "3" plus the contract key and amount of the repayment loaded
 * into FenqiActivity, sliding it in from the bottom.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;

class FenqiPaymentClickListener implements View.OnClickListener {
  final FenqiActivity activity;

  FenqiPaymentClickListener(FenqiActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, PaymentActivity.class);
    intent.putExtra("type", "3");
    // Values are read at tap time, so a newer FenqiResultListener reply changes what the next tap
    // sends.
    intent.putExtra("pkContract", activity.repayment.getPkContract());
    intent.putExtra("amount", activity.repayment.getAmount());
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
  }
}
