package com.dalrarel.baitiao.activity;

import android.view.View;

import com.dalrarel.baitiao.dialog.PromptDialog;

/**
 * Shows the travel document notes in a prompt with a single button.
 */
class TarvelRouingCertificateClickListener implements View.OnClickListener
{
  final TarvelRouingActivity activity;

  TarvelRouingCertificateClickListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    PromptDialog dialog = new PromptDialog(this.activity, "证件说明");
    dialog.show();
    dialog.styleOkOnly();
    dialog.setContent("出行人须携带与预订信息一致的有效身份证件，如需办理签证请提前联系客服。");
  }
}
