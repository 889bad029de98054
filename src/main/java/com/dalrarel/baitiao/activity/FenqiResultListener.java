/*
 * Success callback for FenqiActivity's repayment query: parses the body into a
 * HuankuanChaXunEntity stored in activity.repayment and refreshes the view, or toasts that there
 * is no data.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.HuankuanChaXunEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;

class FenqiResultListener implements ResultCallback{
  final FenqiActivity activity;

  FenqiResultListener(FenqiActivity activity){
    this.activity=activity;
  }
  @Override
  public void displayResult(int statusCode, String responseString) {
    AppLog.logInfoWithTag("订单列表", responseString);
    // A null or empty body leaves the previous repayment untouched, so the pay buttons keep using
    // the last loaded values.
    if (!TextUtils.isEmpty(responseString)) {
      activity.repayment = JSON
          .parseObject(responseString, HuankuanChaXunEntity.class);
      activity.updateView();
    } else {
      ToastUtils2.showToast("没有数据");
    }

  }
}
