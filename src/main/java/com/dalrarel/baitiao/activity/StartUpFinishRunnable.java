package com.dalrarel.baitiao.activity;

/**
 * Closes the start panel once its children have slid out.
 */
class StartUpFinishRunnable implements Runnable
{
    final StartUpFragement activity;

    StartUpFinishRunnable(StartUpFragement activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.finish();
    }
}
