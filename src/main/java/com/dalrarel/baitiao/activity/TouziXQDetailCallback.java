/*
 * Handles the detail response. It logs the raw JSON, parses it with fastjson into a TouziXQEntity
 * stored on the activity, then calls initFragments followed by bindEntity with that same object.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.entity.TouziXQEntity;
import com.dalrarel.baitiao.util.AppLog;

class TouziXQDetailCallback
  implements ResultCallback
{
  final TouziXQActivity activity;

  TouziXQDetailCallback(TouziXQActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void displayResult(int status, String result)
  {
    AppLog.logInfo(result);
    this.activity.entity = JSON.parseObject(result, TouziXQEntity.class);
    this.activity.initFragments(this.activity.entity);
    this.activity.bindEntity(this.activity.entity);
  }
}
