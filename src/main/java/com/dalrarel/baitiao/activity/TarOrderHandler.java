/*
 * The handler is bound to the looper of the thread that creates it. TarOrderListCallback stores
 * the parsed orders on the activity and sends message 1 here. The list and empty views are then
 * switched in handleMessage.
 */
package com.dalrarel.baitiao.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalrarel.baitiao.adapter.TarOrderAdapter;

/**
 * Message 1 shows the loaded orders: the list with a fresh adapter, or the empty view when there
 * are none.
 */
class TarOrderHandler extends Handler
{
    final TarOrderActivity activity;

    TarOrderHandler(TarOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 1)
        {
            // A null list and an empty list are treated alike: both show the empty view.
            if (activity.orders == null || activity.orders.size() == 0)
            {
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            else
            {
                activity.noDataView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // A new adapter is made for each message, so the list always shows the latest
                // orders field.
                activity.orderAdapter = new TarOrderAdapter(activity.listView, activity.orders, activity);
                activity.listView.setAdapter(activity.orderAdapter);
            }
        }
        super.handleMessage(msg);
    }
}
