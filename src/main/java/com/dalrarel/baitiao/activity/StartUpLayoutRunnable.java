package com.dalrarel.baitiao.activity;

import android.view.ViewGroup;

/**
 * Posted once the layout is up: brings the buttons of the start panel in one by one.
 */
class StartUpLayoutRunnable implements Runnable
{
    final StartUpFragement activity;

    StartUpLayoutRunnable(StartUpFragement activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.showChildrenAnimated((ViewGroup) activity.bgView);
    }
}
