/*
 * Receives the payment parameters for OrderPayFragment and starts the payment that payType names.
 * The body is mapped to an Alipay object kept on the fragment. When its code is positive, "alipay"
 * calls startAlipayPay, and "wxpay" first maps the object's data string into WeixinPay and then
 * calls payByWeixin. Any other code or pay type does nothing, and request failures show the
 * exception text in a toast.
 */
package shopping.fragment.category;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.Alipay;
import shopping.bean.WeixinPay;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;
import com.dalrarel.baitiao.util.AppLog;

class PayInfoCallback extends RequestCallBack<String> {
    final OrderPayFragment orderPayFragment;

    PayInfoCallback(OrderPayFragment orderPayFragment) {
        this.orderPayFragment = orderPayFragment;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        ToastUtils.showToast(this.orderPayFragment.getActivity(), "HttpException" + httpException.toString() + "s=" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.orderPayFragment.alipay = (Alipay) GsonUtils.fromJson(responseInfo.result, Alipay.class);
        AppLog.logInfo("---------alipay---------------------------------------------->" + this.orderPayFragment.alipay.toString());
        // The code is a string parsed as an integer: "1" proceeds, "0" or "-1" stops, and a
        // non-numeric code throws NumberFormatException.
        if (Integer.valueOf(this.orderPayFragment.alipay.getCode()).intValue() > 0) {
            if (this.orderPayFragment.payType.equals("alipay")) {
                ToastUtils.showToast(this.orderPayFragment.getActivity(), "正在请求支付宝支付，请稍等...");
                this.orderPayFragment.startAlipayPay();
            } else if (this.orderPayFragment.payType.equals("wxpay")) {
                // For wxpay, the data field holds a nested JSON string that is mapped separately.
                this.orderPayFragment.weixinPay = (WeixinPay) GsonUtils.fromJson(this.orderPayFragment.alipay.getData(), WeixinPay.class);
                ToastUtils.showToast(this.orderPayFragment.getActivity(), "正在请求微信支付，请稍等..." + this.orderPayFragment.weixinPay.toString());
                this.orderPayFragment.payByWeixin();
            }
        }
    }
}
