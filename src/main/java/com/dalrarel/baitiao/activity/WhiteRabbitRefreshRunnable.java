/*
 * Closes WhiteRabbitPlayActivity's loading dialog when WhiteRabbitPlanCallback posts it to the UI
 * thread before handling a reply.
 */
package com.dalrarel.baitiao.activity;

class WhiteRabbitRefreshRunnable
    implements Runnable
{
    final WhiteRabbitPlanCallback planner;

    WhiteRabbitRefreshRunnable(WhiteRabbitPlanCallback planner)
    {
        this.planner = planner;
    }

    @Override
    public void run()
    {
        planner.activity.dismissLoadingDialog();
    }
}
