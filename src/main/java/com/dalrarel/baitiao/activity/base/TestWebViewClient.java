/*
 * Blocks navigation to any URL containing "action=back" by returning true, so the WebView does not
 * load it; all other URLs get the default handling.
 */
package com.dalrarel.baitiao.activity.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestWebViewClient extends WebViewClient {
    final TestActivity activity;

    TestWebViewClient(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str.contains("action=back")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
