/*
 * Ruler wheel listener that mirrors each value change into the activity: the new value is written
 * to tv_money and passed to updateAmountDisplay. Scroll start and finish do nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.view.RulerWheel;

class TouziXQRulerScrollListener
  implements RulerWheel.OnWheelScrollListener
{
  final TouziXQActivity activity;

  TouziXQRulerScrollListener(TouziXQActivity activity)
  {
    this.activity = activity;
  }

  public void applyWheelValue(RulerWheel wheel, String oldValue, String newValue)
  {
    this.activity.tv_money.setText(newValue);
    this.activity.updateAmountDisplay(newValue);
  }

  @Override
  public void onChanged(RulerWheel wheel, Object oldValue, Object newValue)
  {
    // Both values are cast to String, so a wheel that supplies any other type throws
    // ClassCastException here.
    applyWheelValue(wheel, (String) oldValue, (String) newValue);
  }

  @Override
  public void onScrollingFinished(RulerWheel wheel)
  {
  }

  @Override
  public void onScrollingStarted(RulerWheel wheel)
  {
  }
}
