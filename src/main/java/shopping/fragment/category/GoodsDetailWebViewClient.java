/*
 * Keeps link navigation inside the goods detail WebView.
 */
package shopping.fragment.category;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsDetailWebViewClient extends WebViewClient {
    final GoodsDetailFragment fragment;

    GoodsDetailWebViewClient(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true keeps the WebView from handing the
        // link to another app.
        view.loadUrl(url);
        return true;
    }
}
