/*
 * Loads order details into OrderDetailFragment. The parsed OrderDetail is stored on the fragment
 * and handed to the adapter. When its code is 1 or more, the order info is refreshed, the details
 * list is replaced, the adapter redraws and the action buttons are updated. A failed request logs
 * the message and shows a load-failure toast.
 */
package shopping.fragment.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import shopping.bean.OrderDetail;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

import com.dalrarel.baitiao.util.AppLog;

class OrderDetailCallback extends RequestCallBack<String>
{
    final OrderDetailFragment orderDetailFragment;

    OrderDetailCallback(OrderDetailFragment orderDetailFragment)
    {
        this.orderDetailFragment = orderDetailFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        AppLog.logError("订单详情请求失败:" + msg);
        ToastUtils.showToast(orderDetailFragment.getActivity(), "订单详情加载失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        AppLog.logError("订单详情:" + responseInfo.result);
        orderDetailFragment.orderDetail = GsonUtils.fromJson(responseInfo.result, OrderDetail.class);
        // The adapter receives the new detail object even when code is below 1, but in that case
        // the list is neither replaced nor redrawn.
        orderDetailFragment.adapter.setOrderDetail(orderDetailFragment.orderDetail);
        if (orderDetailFragment.orderDetail.getCode() >= 1)
        {
            orderDetailFragment.updateOrderInfo();
            if (orderDetailFragment.details.size() > 0)
            {
                orderDetailFragment.details.clear();
            }
            List<OrderDetail.DetailsEntity> details = orderDetailFragment.orderDetail.getDetails();
            orderDetailFragment.details.addAll(details);
            orderDetailFragment.adapter.notifyDataSetChanged();
            // updateActionButtons runs last, after orderDetail and details both hold the new
            // reply.
            orderDetailFragment.updateActionButtons();
        }
    }
}
