/*
 * Copies each page title the WebView reports into WebViewActivity's titleView, but only while the
 * activity's showTitle flag is set.
 */
package com.dalrarel.baitiao.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleWebChromeClient extends WebChromeClient
{
    final WebViewActivity webActivity;

    TitleWebChromeClient(WebViewActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        // The flag is read on every title, so changing it affects later pages only.
        if (webActivity.showTitle)
        {
            webActivity.titleView.setText(title);
        }
    }
}
