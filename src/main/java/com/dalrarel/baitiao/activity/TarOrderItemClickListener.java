package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalrarel.baitiao.entity.SubmitOrderEntity;

/**
 * A tap on an unpaid order opens its detail screen, where the payment is chosen. Paid orders have
 * nothing left to choose, so their rows do nothing.
 */
class TarOrderItemClickListener implements AdapterView.OnItemClickListener
{
    final TarOrderActivity activity;

    TarOrderItemClickListener(TarOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        SubmitOrderEntity entity = activity.orders.get(position);
        if (entity.getStatus() != 0)
        {
            return;
        }
        Intent intent = new Intent(activity, TravelDetailedListActivity.class);
        intent.putExtra("titleName", entity.getSubject());
        intent.putExtra("order_id", entity.getOrder_id());
        intent.putExtra("data", entity.getDate());
        intent.putExtra("price", entity.getSpend());
        intent.putExtra("productid", entity.getTour_id());
        activity.startActivity(intent);
    }
}
