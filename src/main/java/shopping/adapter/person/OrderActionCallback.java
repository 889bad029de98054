/*
 * Handles the reply to an order action request: the body is parsed as JSON into a DeleteAddres, a
 * toast reports the outcome, and the fragment's order list for its current type is reloaded.
 */
package shopping.adapter.person;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import shopping.bean.DeleteAddres;
import shopping.util.GsonUtils;
import shopping.util.ToastUtils;

class OrderActionCallback extends RequestCallBack<String> {
    /**
     * The request whose params supply the context, the success message and the fragment to reload.
     */
    final OrderActionRequest task;

    OrderActionCallback(OrderActionRequest request) {
        super();
        task = request;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Code "1" shows the stored message; any other answer shows the server's message. Either
        // way the orders of the fragment's current type are reloaded.
        DeleteAddres result = GsonUtils.fromJson(responseInfo.result, DeleteAddres.class);
        if (result != null && "1".equals(result.getCode())) {
            ToastUtils.showToast(task.request.adapter.context, task.request.message);
        } else if (result != null && result.getMessages() != null && result.getMessages().size() > 0) {
            ToastUtils.showToast(task.request.adapter.context, result.getMessages().get(0));
        }
        task.request.adapter.fragment.loadOrders(task.request.adapter.fragment.getCurrentType());
    }

    /**
     * On a network or HTTP failure the library's message is shown and the list is still reloaded,
     * so it reflects the server's current state.
     */
    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtils.showToast(task.request.adapter.context, msg);
        task.request.adapter.fragment.loadOrders(task.request.adapter.fragment.getCurrentType());
    }
}
