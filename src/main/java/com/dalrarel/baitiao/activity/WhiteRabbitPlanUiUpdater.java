/*
 * Runs on the UI thread to write one plan entity into WhiteRabbitPlayActivity's four text views.
 * Buyer and offline counts are shown with a suffix, the deposit balance with a leading sign, and
 * the credits with a suffix.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.entity.WhiteRabbitInfoEntity;

class WhiteRabbitPlanUiUpdater
    implements Runnable
{
    final WhiteRabbitInfoEntity entity;
    final WhiteRabbitPlanCallback planner;

    WhiteRabbitPlanUiUpdater(WhiteRabbitPlanCallback planner, WhiteRabbitInfoEntity entity)
    {
        this.planner = planner;
        this.entity = entity;
    }

    @Override
    public void run()
    {
        planner.activity.tvCustomerNum.setText(String.format("%s\u4EBA", new Object[] {
            Integer.valueOf(entity.getData().getBuyer_count())
        }));
        planner.activity.tvWbNum.setText(String.format("%s\u4EBA", new Object[] {
            Integer.valueOf(entity.getData().getOffline_count())
        }));
        // A null deposit balance or credit value is replaced with "0" in the entity itself. This
        // way it is formatted as 0 rather than the text null, and later readers of the entity also
        // see "0".
        if (entity.getData().getIntegral().getDeposit_balance() == null)
        {
            entity.getData().getIntegral().setDeposit_balance("0");
        }
        if (entity.getData().getIntegral().getCredits1() == null)
        {
            entity.getData().getIntegral().setCredits1("0");
        }
        planner.activity.tvMoney.setText(String.format("\uFFE5%s", new Object[] {
            entity.getData().getIntegral().getDeposit_balance()
        }));
        planner.activity.tvCoin.setText(String.format("%s\u4E2A", new Object[] {
            entity.getData().getIntegral().getCredits1()
        }));
    }
}
