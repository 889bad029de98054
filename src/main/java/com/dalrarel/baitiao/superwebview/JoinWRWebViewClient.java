/*
 * Handles navigation for JoinWRPayWebView. It closes the loading dialog when an http or https page
 * starts or finishes, and turns action markers in link URLs into app steps.
 */
package com.dalrarel.baitiao.superwebview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrarel.baitiao.activity.JoinWhiteRabbitPlayActivity;
import com.dalrarel.baitiao.util.LogUtils;

class JoinWRWebViewClient extends WebViewClient {
    final JoinWRPayWebView activity;

    JoinWRWebViewClient(JoinWRPayWebView activity){
        this.activity=activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("当前路径",url);
        // startsWith("http") also matches https; other schemes leave the dialog to the progress
        // callback.
        if (url.startsWith("http")) {
            activity.dismissLoading();
        }
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.startsWith("http")) {
            activity.dismissLoading();
        }
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the link. Only URLs without a known marker
        // return false and load normally.
        boolean hasIntent = true;
        LogUtils.logInfo("当前的路径", url);
        if(url.contains("action=whiterabbitplay")){
            // Opens the same screen as the join button, and this page stays open underneath.
            Intent playIntent=new Intent(activity.getApplicationContext(),JoinWhiteRabbitPlayActivity.class);
            activity.startActivity(playIntent);

        }else if(url.contains("action=share")){

        }else if(url.contains("action=back")){
            activity.finish();
        }else{
            hasIntent=false;
        }
        return hasIntent;
    }
}
