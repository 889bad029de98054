/*
 * Handles the order submission reply for OrderConfirmationFragment. On success (code "1"), the
 * body is parsed into OrderConfirm and opens PaymentActivity, passing the first order's spend and
 * id and the transaction's xamount and subject. Checks run in order: a body with a closing bold
 * tag is parsed from its first brace. Otherwise, a "fail" substring or a fixed escaped marker each
 * produce a toast. Otherwise, the whole body is parsed as JSON. A non-success code shows the
 * reply's data field.
 */
package shopping.fragment.category;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PaymentActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.OrderConfirm;
import shopping.util.GsonUtils;

class OrderSubmitCallback extends RequestCallBack<String> {
    final OrderConfirmationFragment orderConfirmFragment;

    OrderSubmitCallback(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        AppLog.logError("HttpException:" + httpException + ";" + msg);
        ToastUtils2.showToast("数据请求失败！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Intent intent;
        AppLog.logError("订单确认" + responseInfo.result);
        // This test comes first, so a wrapped body that also contains "fail" is still parsed
        // rather than turned into a toast.
        if (responseInfo.result.contains("</b>")) {
            // HTML precedes the JSON body; parse from the first brace
            if (responseInfo.result.indexOf("{") < 0) {
                ToastUtils2.showToast("该数据无法解析！");
                return;
            }
            LogUtils.logDebug("myactivity", "位置=" + responseInfo.result.indexOf("{"));
            LogUtils.logDebug("myactivity", "" + responseInfo.result.substring(responseInfo.result.indexOf("{")));
            // The same substring, starting at the first brace, feeds both this code check and the
            // Gson mapping below.
            JSONObject parseObject = JSON.parseObject(responseInfo.result.substring(responseInfo.result.indexOf("{")));
            LogUtils.logErrorTagged("111111", responseInfo.result);
            if (parseObject.getString("code").equals("1")) {
                new Gson();
                this.orderConfirmFragment.orderConfirm = (OrderConfirm) GsonUtils.fromJson(responseInfo.result.substring(responseInfo.result.indexOf("{")), OrderConfirm.class);
                if (parseObject.getString("code").equals("1")) {
                    intent = new Intent(this.orderConfirmFragment.getContext(), PaymentActivity.class);
                    // first_pay and amount both carry the first order's spend. Only index 0 of
                    // orders is read, so the data must contain at least one order.
                    intent.putExtra("first_pay", "" + this.orderConfirmFragment.orderConfirm.getData().getOrders().get(0).getSpend());
                    intent.putExtra("amount", "" + this.orderConfirmFragment.orderConfirm.getData().getOrders().get(0).getSpend());
                    // type2 is put as an int while the other extras are strings, so the receiving
                    // activity has to read each one with the matching getter.
                    intent.putExtra("type2", 10);
                    intent.putExtra("tid", "tid");
                    intent.putExtra("type", "4");
                    intent.putExtra("order_id", "" + this.orderConfirmFragment.orderConfirm.getData().getOrders().get(0).getOrderid());
                    intent.putExtra("total_amount", "" + this.orderConfirmFragment.orderConfirm.getData().getTransaction().getXamount());
                    intent.putExtra("product_name", this.orderConfirmFragment.orderConfirm.getData().getTransaction().getSubject());
                    this.orderConfirmFragment.startActivity(intent);
                    // The transition override follows startActivity directly, so it applies to
                    // this launch.
                    this.orderConfirmFragment.getActivity().overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
                    return;
                }
                ToastUtils2.showToast(this.orderConfirmFragment.orderConfirm.getMessage());
            } else {
                ToastUtils2.showToast(parseObject.getString("data"));
            }
        } else if (responseInfo.result.contains("fail")) {
            ToastUtils2.showToast("数据请求失败！");
        } else if (responseInfo.result.contains("\\u8be5\\u6570\\u636e\\u65e0\\u6cd5\\u89e3\\u6790")) {
            ToastUtils2.showToast("该数据无法解析！");
        } else {
            // Without the HTML wrapper the whole body is parsed as it is, so a non-JSON body
            // is reported as unparseable.
            JSONObject parseObject;
            try {
                parseObject = JSON.parseObject(responseInfo.result);
            } catch (RuntimeException e) {
                parseObject = null;
            }
            if (parseObject == null) {
                ToastUtils2.showToast("该数据无法解析！");
                return;
            }
            LogUtils.logErrorTagged("111111", responseInfo.result);
            // Putting "1" first means a missing code takes the else branch instead of throwing.
            if ("1".equals(parseObject.getString("code"))) {
                this.orderConfirmFragment.orderConfirm = (OrderConfirm) GsonUtils.fromJson(responseInfo.result, OrderConfirm.class);
                // Here the code is read from the Gson-mapped OrderConfirm; if it differs from "1",
                // that object's message is shown instead.
                if (this.orderConfirmFragment.orderConfirm.getCode().equals("1")) {
                    intent = new Intent(this.orderConfirmFragment.getContext(), PaymentActivity.class);
                    intent.putExtra("first_pay", "" + this.orderConfirmFragment.orderConfirm.getData().getOrders().get(0).getSpend());
                    intent.putExtra("amount", "" + this.orderConfirmFragment.orderConfirm.getData().getOrders().get(0).getSpend());
                    intent.putExtra("type2", 10);
                    intent.putExtra("tid", "tid");
                    intent.putExtra("type", "4");
                    intent.putExtra("order_id", "" + this.orderConfirmFragment.orderConfirm.getData().getOrders().get(0).getOrderid());
                    intent.putExtra("total_amount", "" + this.orderConfirmFragment.orderConfirm.getData().getTransaction().getXamount());
                    intent.putExtra("product_name", this.orderConfirmFragment.orderConfirm.getData().getTransaction().getSubject());
                    this.orderConfirmFragment.startActivity(intent);
                    this.orderConfirmFragment.getActivity().overridePendingTransition(R.anim.out_from_bottom, R.anim.in_from_bottom);
                    return;
                }
                ToastUtils2.showToast(this.orderConfirmFragment.orderConfirm.getMessage());
            } else {
                ToastUtils2.showToast(parseObject.getString("data"));
            }
        }
    }
}
