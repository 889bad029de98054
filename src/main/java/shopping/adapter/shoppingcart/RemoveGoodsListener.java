package shopping.adapter.shoppingcart;

import android.view.View;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.HashMap;

import shopping.bean.ShoppingCartGoods;
import shopping.util.RequestUrls;

/**
 * Listener for removing a cart item when clicked.
 * Sends a request with the item's id to the server; the callback refreshes the cart on success.
 */
class RemoveGoodsListener implements View.OnClickListener {

    final ShoppingcartAdapter adapter;
    final ShoppingCartGoods goods;
    final ShoppingcartAdapter.ViewHolder holder;

    RemoveGoodsListener(ShoppingcartAdapter adapter, ShoppingCartGoods goods, ShoppingcartAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String apiUrl = ShoppingcartAdapter.url;
        HashMap<String, String> params = new HashMap<>();
        String itemId = goods.getProduct_id();
        // This uses the same id rule as IncreaseQuantityListener, e.g. "12.3" for SKU 3 and just
        // "12" for SKU 0.
        if (Integer.valueOf(goods.getSku_id()) != 0) {
            itemId = itemId + "." + goods.getSku_id();
        }
        params.put("pid", itemId);
        String signedUrl = RequestUrls.buildSignedUrl(adapter.fragment.getContext(), apiUrl, params);
        // The row is not removed here. RemoveGoodsCallback changes the cart only after the server
        // answers.
        adapter.httpUtils.send(HttpMethod.GET, signedUrl, new RemoveGoodsCallback(this));
    }
}
