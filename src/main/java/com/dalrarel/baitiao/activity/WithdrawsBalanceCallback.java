/*
 * Parses a wallet reply into a WalletEntity and writes its balance and accrued investment into
 * preferences under the keys "balance" and "accrued_invest".
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.WalletEntity;
import com.dalrarel.baitiao.util.PreferenceUtils;

class WithdrawsBalanceCallback
    implements ResultCallback
{
    final WithdrawsSuccessActivity activity;

    WithdrawsBalanceCallback(WithdrawsSuccessActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void displayResult(int i, String result)
    {
        System.out.println((new StringBuilder()).append("data").append(result).toString());
        WalletEntity entity = JSON.parseObject(result, WalletEntity.class);
        // Both values are stored as strings exactly as parsed, with no format or null check in
        // this method.
        PreferenceUtils.putString(activity, "balance", entity.getBalance());
        PreferenceUtils.putString(activity, "accrued_invest", entity.getAccrued_invest());
    }
}
