/*
 * Starts PaymentActivity for the repayment held in FenqiActivity.repayment, passing type "3", the
 * contract key and the amount, with a bottom slide animation.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;

class FenqiPayClickListener implements View.OnClickListener {
  final FenqiActivity activity;

  FenqiPayClickListener(FenqiActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, PaymentActivity.class);
    intent.putExtra("type", "3");
    // repayment is filled by FenqiResultListener, so these extras come from the last loaded
    // repayment query.
    intent.putExtra("pkContract", activity.repayment.getPkContract());
    intent.putExtra("amount", activity.repayment.getAmount());
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
  }
}
