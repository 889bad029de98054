/*
 * List dialog listener that copies the tapped entry of placeChoices into tvPlace and closes the
 * dialog.
 */
package com.dalrarel.baitiao.activity;

import android.content.DialogInterface;

class TravelPlaceSelectListener
  implements DialogInterface.OnClickListener
{
  final TarvelRouingActivity activity;

  TravelPlaceSelectListener(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // which is the tapped item's index, so it relies on placeChoices being in the same order as
    // the dialog's items.
    this.activity.tvPlace.setText(this.activity.placeChoices[which]);
    dialog.dismiss();
  }
}
