/*
 * The close button of the booking screen finishes the activity at once, with no confirmation
 * prompt.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class TarvelRouingCloseClickListener implements View.OnClickListener
{
  final TarvelRouingActivity activity;

  TarvelRouingCloseClickListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
