/*
 * Handles the travel order reply. It parses the reply into a TarOrderEntity and opens
 * TravelDetailedListActivity, passing the new order id along with the title, date, price text and
 * product id held on the activity.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.TarOrderEntity;
import com.dalrarel.baitiao.util.AppLog;

class TravelOrderResultCallback
  implements ResultCallback
{
  final TarvelRouingActivity activity;

  TravelOrderResultCallback(TarvelRouingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void displayResult(int status, String result)
  {
    AppLog.logInfo(result);
    TarOrderEntity entity = JSON.parseObject(result, TarOrderEntity.class);
    Intent intent = new Intent(this.activity, TravelDetailedListActivity.class);
    intent.putExtra("titleName", this.activity.title);
    // order_id is the only extra taken from the reply; every other extra comes from fields on the
    // activity.
    intent.putExtra("order_id", entity.getOrder_id());
    // The key here is data while the value is the activity's date field.
    intent.putExtra("data", this.activity.date);
    intent.putExtra("price", this.activity.extraText);
    intent.putExtra("productid", this.activity.tarId);
    this.activity.startActivity(intent);
  }
}
