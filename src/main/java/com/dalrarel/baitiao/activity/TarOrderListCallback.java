package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.SubmitOrderEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;

/**
 * The reply's data is the list of the user's tour orders; it replaces the held list and the
 * handler shows it.
 */
class TarOrderListCallback implements ResultCallback
{
    final TarOrderActivity activity;

    TarOrderListCallback(TarOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String result)
    {
        AppLog.logInfo(result);
        activity.orders = JSON.parseArray(result, SubmitOrderEntity.class);
        activity.handler.sendEmptyMessage(1);
    }
}
