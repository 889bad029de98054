/*
 * On click, sends a signed GET request with no parameters to the fragment's emptyCartUrl through
 * the fragment's httpUtils; EmptyCartCallback handles the reply and clears the local cart list on
 * success.
 */
package shopping.fragment.shoppingcart;

import android.view.View;

import java.util.HashMap;

import shopping.util.RequestUrls;

 class LoadCartClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    @Override
    public void onClick(View view) {
        String url = ShoppingCartFragment.emptyCartUrl;
        HashMap<String, String> params = new HashMap<>();
        String signedUrl = RequestUrls.buildSignedUrl(fragment.getContext(), url, params);
        fragment.httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, signedUrl, new EmptyCartCallback(this));
    }

    LoadCartClickListener(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
