/*
 * The click handler for the booking screen's agreement link. Each tap builds a new prompt and
 * fills it in after show, as the travel document prompt does.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import com.dalrarel.baitiao.dialog.PromptDialog;

/**
 * Shows the booking notes in a prompt with a single button.
 */
class TarvelRouingAgreementClickListener implements View.OnClickListener
{
  final TarvelRouingActivity activity;

  TarvelRouingAgreementClickListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    PromptDialog dialog = new PromptDialog(this.activity, "预订须知");
    dialog.show();
    dialog.styleOkOnly();
    dialog.setContent("提交预约即表示您已阅读并同意旅游预订协议，请在出发前仔细核对出行人信息。");
  }
}
