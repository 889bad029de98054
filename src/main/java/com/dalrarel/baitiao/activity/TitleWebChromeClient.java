package com.dalrarel.baitiao.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Copies each page title into the activity's title view, but only while showTitle is set; other
 * titles are dropped.
 */
class TitleWebChromeClient extends WebChromeClient
{
    final WebViewActivity webActivity;

    TitleWebChromeClient(WebViewActivity webviewactivity)
    {
        webActivity = webviewactivity;
    }

    @Override
    public void onReceivedTitle(WebView webview, String title)
    {
        super.onReceivedTitle(webview, title);
        if (webActivity.showTitle)
        {
            webActivity.titleView.setText(title);
        }
    }
}
