/*
 * Touch listener that calls showInputParent on every touch event and returns false, so the touched
 * view still processes the event itself.
 */
package com.dalrarel.baitiao.activity;

import android.view.MotionEvent;
import android.view.View;

class TradeInputPassTouchListener
  implements View.OnTouchListener
{
  final TradeInputPassActivity activity;

  TradeInputPassTouchListener(TradeInputPassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.showInputParent();
    return false;
  }
}
