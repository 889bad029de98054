/*
 * Handles the HTTP reply for the default delivery address on CommodityListActivity. On success it
 * shows the background view, stores the parsed reply in the activity's address field, and then
 * shows either the empty-address view or the filled address layout with name, phone and address.
 * onFailure only logs.
 */
package com.dalrarel.baitiao.activity;

import android.text.TextUtils;
import android.view.View;

import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.Address;
import shopping.util.GsonUtils;

class AddressCallback extends RequestCallBack<String> {
  final CommodityListActivity activity;

  AddressCallback(CommodityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(HttpException error, String msg) {
    LogUtils.logDebug("myactivity", "地址：=HttpException:" + error + ";" + msg);
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    LogUtils.logDebug("myactivity", "地址：=" + responseInfo.result);
    activity.bgView.setVisibility(View.VISIBLE);
    // A body containing "</b>" is taken as an error page, not JSON, and only a connection-failure
    // toast is shown.
    if (!responseInfo.result.contains("</b>")) {
      // Bodies of 10 characters or fewer are not parsed; e.g. a 4-character body leaves address
      // null and leads to the empty-address view.
      if (responseInfo.result.toString().length() > 10) {
        activity.address = GsonUtils.fromJson(responseInfo.result, Address.class);
      } else {
        activity.address = null;
      }
      // The address field set above is the one OrderAddressClickListener checks before submitting
      // an order.
      if ((activity.address == null) || TextUtils.isEmpty(activity.address.getAddress())) {
        activity.emptyAddressView.setVisibility(View.VISIBLE);
      } else {
        activity.addressLayout.setVisibility(View.VISIBLE);
        activity.personNameView.setText("收货人：" + activity.address.getRealname());
        activity.personPhoneView.setText("电话：" + activity.address.getPmobile());
        activity.personAddressView.setText("地址：" + activity.address.getAddress());
      }
    } else {
      ToastUtils2.showToast("服务器连接失败");
    }
  }
}
