/*
 * Copies the ruler wheel's new value into the amount label on SaveMoneyActivity whenever it
 * changes; scroll start and finish are ignored.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.view.RulerWheel;
import com.dalrarel.baitiao.view.RulerWheel.OnWheelScrollListener;

class RulerWheelListener implements OnWheelScrollListener
{
    final SaveMoneyActivity activity;

    RulerWheelListener(SaveMoneyActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void updateAmountText(RulerWheel wheel, String oldValue, String newValue)
    {
        activity.curValueText.setText("" + newValue);
    }

    @Override
    public void onChanged(RulerWheel wheel, Object oldValue, Object newValue)
    {
        // Both values are cast to String, so a wheel reporting another object type would throw
        // ClassCastException here.
        updateAmountText(wheel, (String) oldValue, (String) newValue);
    }

    @Override
    public void onScrollingStarted(RulerWheel wheel)
    {

    }

    @Override
    public void onScrollingFinished(RulerWheel wheel)
    {

    }
}
