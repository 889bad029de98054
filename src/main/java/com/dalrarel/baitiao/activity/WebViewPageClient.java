/*
 * WebView client for the web view screen. It keeps every link inside the same WebView, and after
 * each page finishes loading it copies the page title into the title bar when the activity allows
 * titles.
 */
package com.dalrarel.baitiao.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;
    final WebView webView;

    WebViewPageClient(WebViewActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.activity.showTitle) {
            // The title comes from the stored webView field rather than the callback's view
            // argument.
            this.activity.titleView.setText(this.webView.getTitle());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation inside this WebView instead of
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }
}
