package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the traveller form; its answer (me_id, me_name, qi_id, qi_name) comes back to the booking
 * screen under request code 1.
 */
class TarvelRouingTravelerClickListener implements View.OnClickListener
{
  final TarvelRouingActivity activity;

  TarvelRouingTravelerClickListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, XuanzhechuxingrenActivity.class);
    this.activity.startActivityForResult(intent, 1);
  }
}
