package shopping.fragment.shoppingcart;

import android.view.View;

import java.util.HashMap;

import shopping.util.RequestUrls;

 class LoadCartClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;

    @Override
    public void onClick(View view) {
        String s = ShoppingCartFragment.emptyCartUrl;
        HashMap<String, String> hashmap = new HashMap<>();
        String s1 = RequestUrls.buildSignedUrl(fragment.getContext(), s, hashmap);
        // GET to emptyCartUrl with no parameters of its own; EmptyCartCallback handles the reply.
        fragment.httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, s1, new EmptyCartCallback(this));
    }

    LoadCartClickListener(ShoppingCartFragment shoppingcartfragment) {
        super();
        fragment = shoppingcartfragment;
    }
}
