/*
 * Handles navigation for WebPageModule. It closes the loading dialog when an http page starts or
 * finishes, and turns action markers in link URLs into screens, passing along the trip fields
 * WebPageModule took from its intent. Reservation opens the route screen when logged in, or the
 * login dialog otherwise. Target opens SaveMoneyActivity with the price. Share rebuilds the link
 * and starts ShareActivity for request code 11, and back closes the page. Unmatched URLs return
 * false so the WebView loads them.
 */
package com.dalrarel.baitiao.superwebview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrarel.baitiao.activity.SaveMoneyActivity;
import com.dalrarel.baitiao.activity.ShareActivity;
import com.dalrarel.baitiao.activity.TarvelRouingActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;

class WebPageViewClient extends WebViewClient {
    final WebPageModule activity;

    WebPageViewClient(WebPageModule activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        Log.i("当前路径", url);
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

        boolean hasIntent = true;
        LogUtils.logInfo("当前的路径", url);
        // Markers are tested as reservation, target, share, then back; the first one the URL
        // contains wins.
        if (url.contains("action=reservation")) {
            if (AppUtils.isLoggedIn(activity)) {
                Intent intent = new Intent(activity, TarvelRouingActivity.class);
                intent.putExtra("tarID", activity.tarId);
                intent.putExtra("titleName", activity.titleName);
                intent.putExtra("depcities", activity.depCities);
                activity.startActivity(intent);
            } else {
                // Logged out, only the login dialog appears and the link is still consumed.
                AppUtils.showLoginDialog(activity);
            }

        } else if (url.contains("action=target")) {

            Intent intent = new Intent(activity, SaveMoneyActivity.class);
            intent.putExtra("flag", true);
            intent.putExtra("price", activity.price);
            activity.startActivity(intent);

        } else if (url.contains("action=share")) {

            Intent shareIntent = new Intent(activity, ShareActivity.class);
            url=url.substring(0,url.indexOf("mobile")-1)+"?id="+activity.tarId+"&ismob=2";
            shareIntent.putExtra("shareUrl", url);
            shareIntent.putExtra("shareTitle", "示例应用");
            shareIntent.putExtra("shareText", "你有没有空 想约你在普吉做个梦");
            // Request code 11 identifies this share screen's result when it comes back to
            // WebPageModule.
            activity.startActivityForResult(shareIntent, 11);

        } else if (url.contains("action=back")) {
            activity.finish();
        } else {
            hasIntent = false;
        }
        return hasIntent;
    }
}
