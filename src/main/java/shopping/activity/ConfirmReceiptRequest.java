/*
 * Builds and sends the confirm-receipt request for one order. run() puts the order id under
 * "orderid", has RequestUrls sign it into a URL for requestPath, and sends a GET through the
 * activity's shared httpClient. The ConfirmReceiptCallback it creates holds this request, so it
 * reads activity and successMessage from these fields.
 */
package shopping.activity;

import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

import shopping.bean.Order;
import shopping.util.RequestUrls;

class ConfirmReceiptRequest implements Runnable {
    final TranslucenceActivity activity;
    final Order order;
    final String requestPath;
    final String successMessage;

    ConfirmReceiptRequest(TranslucenceActivity activity, Order order, String requestPath, String successMessage) {
        this.activity = activity;
        this.order = order;
        this.requestPath = requestPath;
        this.successMessage = successMessage;
    }

    @Override
    public void run() {
        String orderid = order.getOrder_id();
        String path = requestPath;
        HashMap<String, String> rawParams = new HashMap<>();
        rawParams.put("orderid", orderid);
        final String url = RequestUrls.buildSignedUrl(activity.getApplicationContext(), path, rawParams);
        activity.httpClient.send(HttpRequest.HttpMethod.GET, url, new ConfirmReceiptCallback(this));
    }
}
