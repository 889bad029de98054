/*
 * Sends a confirmed order action. The order id becomes the orderid parameter, and RequestUrls
 * builds a signed URL for the stored API path. The fragment's httpUtils then sends it as a GET,
 * with OrderActionResponseCallback handling the reply.
 */
package shopping.fragment.person;

import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import shopping.util.RequestUrls;

class OrderActionRequestRunnable implements Runnable
{

    final OrderActionCallback actionCallback;

    OrderActionRequestRunnable(OrderActionCallback actionCallback)
    {
        this.actionCallback = actionCallback;
    }

    @Override
    public void run()
    {
        String orderId = actionCallback.orderEntity.getOrder_id()+"";
        String path = actionCallback.apiPath;
        Map<String,String> params = new HashMap<String , String>();
        params.put("orderid",orderId);
        String url = RequestUrls.buildSignedUrl(actionCallback.orderDetailFragment.getContext(), path, params);
        actionCallback.orderDetailFragment.httpUtils.send(HttpRequest.HttpMethod.GET,
                url, new OrderActionResponseCallback(this));
    }
}
