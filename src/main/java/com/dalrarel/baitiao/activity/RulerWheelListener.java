package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.view.RulerWheel;
import com.dalrarel.baitiao.view.RulerWheel.OnWheelScrollListener;

class RulerWheelListener implements OnWheelScrollListener
{
    final SaveMoneyActivity activity;

    RulerWheelListener(SaveMoneyActivity objSaveMoney0)
    {
        super();
        activity = objSaveMoney0;
    }

    public void updateAmountText(RulerWheel wheel, String oldValue, String newValue)
    {
        activity.curValueText.setText("" + newValue);
    }

    @Override
    public void onChanged(RulerWheel wheel, Object objold, Object objnew)
    {
        updateAmountText(wheel, (String) objold, (String) objnew);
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
