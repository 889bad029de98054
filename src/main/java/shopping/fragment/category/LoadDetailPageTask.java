/*
 * Runnable that loads the mobile detail page for the goods into the fragment's WebView. The URL is
 * signed and built from the page path, with the goods id as the "id" parameter.
 */
package shopping.fragment.category;

import java.util.HashMap;

import shopping.util.RequestUrls;

class LoadDetailPageTask implements Runnable {
    final GoodsDetailFragment fragment;

    LoadDetailPageTask(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", fragment.goodsId);
        fragment.webView.loadUrl(RequestUrls.buildSignedUrl(fragment.getContext(),
                "/product/mobile-detail3", params));
    }
}
