package shopping.adapter.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.util.ToastUtils;

class OrderActionCallback extends RequestCallBack<String> {
    final OrderActionRequest task;

    OrderActionCallback(OrderActionRequest request) {
        super();
        task = request;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Any successful response, whatever its body, shows the stored message and reloads the
        // orders of the fragment's current type.
        ToastUtils.showToast(task.request.adapter.context, task.request.message);
        task.request.adapter.fragment.loadOrders(task.request.adapter.fragment.getCurrentType());
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtils.showToast(task.request.adapter.context, msg);
        task.request.adapter.fragment.loadOrders(task.request.adapter.fragment.getCurrentType());
    }
}
