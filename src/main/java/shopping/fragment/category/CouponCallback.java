/*
 * Parses the coupon reply into a CouponEntity stored on the confirmation fragment. The body is
 * first also parsed as a plain JSON object. If the mapping throws, or the entity's data list is
 * missing, that object's message field can then still be shown in a toast. Request failures are
 * only logged.
 */
package shopping.fragment.category;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.CouponEntity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CouponCallback extends RequestCallBack<String> {
    final OrderConfirmationFragment orderConfirmFragment;

    CouponCallback(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmFragment = orderConfirmationFragment;
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        AppLog.logError("HttpException:" + httpException + ";" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        JSONObject object = JSON.parseObject(responseInfo.result);
        try {
            this.orderConfirmFragment.couponEntity = JSONObject.parseObject(responseInfo.result, CouponEntity.class);
            // Reading the data list's size makes a missing list throw into the catch below, so the
            // server's message is shown instead.
            this.orderConfirmFragment.couponEntity.getData().size();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(object.getString("message"));
        }
    }
}
