/*
 * Handles the goods-list reply for CommodityListActivity's order confirmation. A code of -1 only
 * toasts that the item is no longer valid. Otherwise Gson maps the data object into
 * ShoppingConfirmEntity, which supplies postage, the points count and the goods groups shown by
 * the adapter. Failures are only logged.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.util.LogUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.ShoppingConfirmEntity;

class ShoppingListCallback extends RequestCallBack<String> {
  final CommodityListActivity activity;

  ShoppingListCallback(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(HttpException error, String msg) {
    LogUtils.logDebug("myactivity", "HttpException:" + error + ";" + msg);
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    LogUtils.logDebug("myactivity", "商品清单：" + responseInfo.result);
    // The points row is shown for every reply, including the -1 case.
    activity.scoreLayout.setVisibility(View.VISIBLE);
    JSONObject shoppingJson = JSONObject.parseObject(responseInfo.result);
    Gson gson = new Gson();
    if (shoppingJson.getInteger("code") == -1) {
      Toast.makeText(activity, "该宝贝失效", Toast.LENGTH_SHORT).show();
    } else {
      ShoppingConfirmEntity shoppingEntity =
          gson.fromJson(shoppingJson.getString("data"), ShoppingConfirmEntity.class);
      activity.extraAmount = shoppingEntity.getTotal_postage();
      activity.pointsRate = (int) shoppingEntity.getPoints();
      // Clearing and refilling keeps the same list object, so anything holding it, such as the
      // adapter, sees the new groups.
      activity.orderGroups.clear();
      activity.orderGroups.addAll(shoppingEntity.getGroup());
      activity.adapter.notifyDataSetChanged();
      activity.updateDownPaymentTotal();
      // This label shows the uncapped points count; only the deduction label below uses the capped
      // value.
      activity.scoreView.setText(activity.pointsRate + "个白兔币");
      // Points may cover at most 30% of the payment
      if (activity.pointsRate > (activity.totalAmount * 0.3)) {
        // e.g. 500 points against a total of 1000 are capped to 300; the int cast truncates, so a
        // total of 99 gives 29.
        activity.pointsRate = (int) (activity.totalAmount * 0.3);
        LogUtils.logDebug("myactivity", "22222points=" + activity.pointsRate + ",paymoney="
            + activity.totalAmount);
      } else {
        LogUtils.logDebug("myactivity", "111111points=" + activity.pointsRate + ",paymoney="
            + activity.totalAmount);
      }
      activity.scoreYuanView.setText("(本次可抵扣" + activity.pointsRate + "元)");
    }
  }
}
