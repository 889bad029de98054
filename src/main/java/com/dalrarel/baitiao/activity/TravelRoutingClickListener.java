/*
 * Click listener that opens the activity's place dialog, whichever view it is attached to.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class TravelRoutingClickListener implements View.OnClickListener
{
  final TarvelRouingActivity activity;

  TravelRoutingClickListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showPlaceDialog();
  }
}
