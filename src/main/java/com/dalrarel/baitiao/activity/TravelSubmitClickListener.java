/*
 * Validates the booking form before submitting. It trims and stores the email, then checks the
 * date, traveller name and email in that order. The first failing check shows a toast and stops;
 * submitBooking runs only when all three pass.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import com.dalrarel.baitiao.util.EmailValidator;
import com.dalrarel.baitiao.util.ToastUtils2;

class TravelSubmitClickListener implements View.OnClickListener
{
  final TarvelRouingActivity activity;

  TravelSubmitClickListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The email is stored on the activity before any check runs, so it is updated even when
    // validation fails.
    this.activity.email = this.activity.emailInput.getText().toString().trim();
    // Both null and empty fail this check. Because date is not trimmed, a value made only of
    // spaces passes.
    if ((this.activity.date == null) || (this.activity.date.length() < 1))
    {
      ToastUtils2.showToast("请选择出行日期");
      return;
    }
    if ((this.activity.linkmanName == null) || (this.activity.linkmanName.length() < 1))
    {
      ToastUtils2.showToast("请添加出行人");
      return;
    }
    if (!EmailValidator.isEmail(this.activity.email))
    {
      ToastUtils2.showToast("请输入正确的邮箱地址");
      return;
    }
    this.activity.submitBooking();
  }
}
