/*
 * Handles an order reply for CommodityListActivity. A body without "</b>" must pass two more text
 * checks, "fail" and an escaped marker string, before it is parsed. A body with "</b>" is instead
 * parsed from its first brace. On either path, a code of "1" at the top level and in the
 * Gson-mapped OrderConfirmBTBData opens PaymentActivity with the transaction details; otherwise
 * the server's data or message is toasted. Network failures only log and toast.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.OrderConfirmBTBData;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OrderDetailCallback extends RequestCallBack<String> {
  final CommodityListActivity activity;

  OrderDetailCallback(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(HttpException error, String msg) {
    LogUtils.logDebug("myactivity", "HttpException:" + error + ";" + msg);
    ToastUtils2.showToast("数据请求失败！");
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    LogUtils.logDebug("myactivity", "订单详情=：" + responseInfo.result);
    if (!responseInfo.result.contains("</b>")) {
      // Any occurrence of "fail" anywhere in the text, including inside field values, counts as a
      // failed request.
      if (!responseInfo.result.contains("fail")) {
        // The literal backslash-u escaped text is matched, so this catches the marker only when
        // the server sends it in escaped form.
        if (!responseInfo.result.contains(("\\u8be5\\u6570\\u636e\\u65e0\\u6cd5\\u89e3\\u6790"))) {
          JSONObject jsonOBJ;
          // fastjson parse errors become null here, so a malformed body gets the same toast as the
          // marker case.
          try {
            jsonOBJ = JSON.parseObject(responseInfo.result);
          } catch (RuntimeException e) {
            jsonOBJ = null;
          }
          if (jsonOBJ == null) {
            ToastUtils2.showToast("该数据无法解析！");
            return;
          }
          LogUtils.logErrorTagged("111111", responseInfo.result);
          // The top-level code is read as a string; only "1" goes on to the typed mapping, and any
          // other code shows the data field as the message.
          if ("1".equals(jsonOBJ.getString("code"))) {
            Gson gson = new Gson();
            // Gson maps the same body again into the typed entity, whose int code is checked a
            // second time before navigating.
            OrderConfirmBTBData entity = gson.fromJson(responseInfo.result, OrderConfirmBTBData.class);
            if (entity.getCode() == 1) {
              Intent intent = new Intent(activity, PaymentActivity.class);
              // PaymentActivity gets type "4" and type2 0; first_pay and amount both carry the
              // transaction's spend, and numbers become strings by appending "".
              intent.putExtra("type2", 0);
              intent.putExtra("first_pay", entity.getData().getTransaction().getSpend() + "");
              intent.putExtra("type", "4");
              intent.putExtra("order_id", entity.getData().getTransaction().getTid() + "");
              intent.putExtra("total_amount", entity.getData().getTransaction().getXamount() + "");
              intent.putExtra("product_name", entity.getData().getTransaction().getSubject());
              intent.putExtra("amount", entity.getData().getTransaction().getSpend() + "");
              activity.startActivity(intent);
              activity.overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
            } else {
              ToastUtils2.showToast(entity.getMessage());
            }
          } else {
            ToastUtils2.showToast(jsonOBJ.getString("data"));
          }
        } else {
          ToastUtils2.showToast("该数据无法解析！");
        }
      } else {
        ToastUtils2.showToast("数据请求失败！");
      }
    } else {
      // The response has markup in front of the JSON; parse from the first brace
      if (responseInfo.result.indexOf("{") < 0) {
        ToastUtils2.showToast("该数据无法解析！");
        return;
      }
      LogUtils.logDebug("myactivity", "位置="
          + responseInfo.result.indexOf("{"));
      LogUtils.logDebug("myactivity",
          responseInfo.result.substring(responseInfo.result.indexOf("{")));
      // Parsing starts at the first "{"; a body without one was reported above.
      JSONObject jsonOBJ =
          JSON.parseObject(responseInfo.result.substring(responseInfo.result.indexOf("{")));
      LogUtils.logErrorTagged("111111", responseInfo.result);
      if (jsonOBJ.getString("code").equals("1")) {
        Gson gson = new Gson();
        // Gson gets the same text from the first brace as fastjson did; e.g. for <b>note</b>{...}
        // both parsers read only the {...} part.
        OrderConfirmBTBData entity =
            gson.fromJson(
                responseInfo.result.substring(responseInfo.result.indexOf("{")),
                OrderConfirmBTBData.class);
        if (entity.getCode() == 1) {
          // Same extras as the clean-JSON path, so PaymentActivity cannot tell which branch it
          // came from.
          Intent intent = new Intent(activity, PaymentActivity.class);
          intent.putExtra("type2", 0);
          intent.putExtra("first_pay", entity.getData().getTransaction().getSpend() + "");
          intent.putExtra("type", "4");
          intent.putExtra("order_id", entity.getData().getTransaction().getTid() + "");
          intent.putExtra("total_amount", entity.getData().getTransaction().getXamount() + "");
          intent.putExtra("product_name", entity.getData().getTransaction().getSubject());
          intent.putExtra("amount", entity.getData().getTransaction().getSpend() + "");
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
        } else {
          ToastUtils2.showToast(entity.getMessage());
        }
      } else {
        ToastUtils2.showToast(jsonOBJ.getString("data"));
      }
    }
  }
}
