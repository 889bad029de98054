/*
 * Sends one order action to the server as a GET to the endpoint held in the params, with the order
 * id as orderid, signed by RequestUrls and answered through OrderActionCallback.
 */
package shopping.adapter.person;

import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import shopping.util.RequestUrls;

// 请求订单操作接口
class OrderActionRequest implements Runnable {
    final OrderActionParams request;

    OrderActionRequest(OrderActionParams request) {
        this.request = request;
    }

    @Override
    public void run() {
        String order_id = request.order.getOrder_id();
        // The params' title field holds the endpoint path here.
        String endpoint = request.title;
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", order_id);
        String buildUrl = RequestUrls.buildSignedUrl(request.adapter.fragment.getContext(), endpoint, params);
        request.adapter.httpUtils.send(
                HttpRequest.HttpMethod.GET, buildUrl, new OrderActionCallback(this));
    }
}
