/*
 * Checkbox listener that copies the checked state into the activity's agreementRead field and
 * toasts the new value.
 */
package com.dalrarel.baitiao.activity;

import android.widget.CompoundButton;

import com.dalrarel.baitiao.util.ToastUtils2;

class TouziXQCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final TouziXQActivity activity;

  TouziXQCheckedListener(TouziXQActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.activity.agreementRead = isChecked;
    // Concatenating with an empty string turns the boolean into the text true or false.
    ToastUtils2.showToast("" + this.activity.agreementRead);
  }
}
