/*
 * Click handler on CreditCardConfirm that opens ChoiceActivity with the extra type "bankName",
 * which tells that screen what to offer.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

import com.dalrarel.baitiao.R;

class BankChoiceClickListener implements View.OnClickListener {
  final CreditCardConfirm activity;

  BankChoiceClickListener(CreditCardConfirm activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(activity, ChoiceActivity.class);
    intent.putExtra("type", "bankName");
    activity.startActivity(intent);
    // Called right after startActivity so Android applies this right-to-left slide to the new
    // screen.
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.left_out);
  }
}
