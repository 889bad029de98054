/*
 * Routes a WebView's page events and link clicks back to the hosting WebPageModule. Page start and
 * finish on http(s) URLs hide the module's loading indicator. shouldOverrideUrlLoading scans each
 * clicked URL for an action= marker and either opens another activity using values the module
 * holds (tarId, titleName, depCities, price, title, startUrl) or closes the page. URLs without a
 * marker are left for the WebView to load itself.
 */
package com.dalrarel.baitiao.superwebview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrarel.baitiao.activity.SaveMoneyActivity;
import com.dalrarel.baitiao.activity.ShareActivity;
import com.dalrarel.baitiao.activity.TarvelRouingActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

import easemob.helpdeskdemo.ui.LoginActivity;

/**
 * The module doubles as the Context for intents and dialogs, so it must support startActivity,
 * startActivityForResult and finish.
 */
class WebPageClient extends WebViewClient {
    private final WebPageModule page;
    WebPageClient(WebPageModule webPageModule) {
        this.page = webPageModule;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("当前路径", url);
        // The startsWith check also accepts https; other schemes such as file or about leave the
        // loading indicator in place.
        if (url.startsWith("http")) {
            page.dismissLoading();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.startsWith("http")) {
            page.dismissLoading();
        }
    }
    /**
     * 处理模板中的超链接
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.logInfo("当前的路径", url);
        // Returning true tells the WebView the click was handled here and must not be loaded; only
        // the final else clears it, so ordinary links navigate normally.
        boolean flag = true;
        // Markers are tested with contains in this order and the first match wins, so a URL
        // carrying both action=phone and action=share takes the phone branch.
        if (url.contains("action=phone")) {
            // Only this branch checks connectivity; the other branches go straight to the login
            // check.
            if (AppUtils.isNetworkConnected(page.getApplicationContext())) {
                if (AppUtils.isLoggedIn(page.getApplicationContext())) {// 是否已登录，true为已登录
                    if (AppUtils.hasUsername(page.getApplicationContext())) {// 是否已绑定手机
                        Intent intent = new Intent();
                        intent.putExtra("img_selected", 3);
                        // Serializable payload sent under the mytrack key, filled from fixed texts
                        // plus the module's startUrl.
                        easemob.helpdeskdemo.a.d_2 mychatTrackInfo = new easemob.helpdeskdemo.a.d_2();
                        mychatTrackInfo.a("我正在看：");
                        mychatTrackInfo.b("\u00a5：***");
                        mychatTrackInfo.c("旅游产品");
                        mychatTrackInfo.d("");
                        mychatTrackInfo.e(page.startUrl);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mytrack", mychatTrackInfo);
                        intent.putExtras(bundle);
                        // This LoginActivity is the easemob one, not
                        // com.dalrarel.baitiao.activity.LoginActivity.
                        intent.setClass(page, LoginActivity.class);
                        page.startActivity(intent);
                    } else {
                        AppUtils.showBindPhoneDialog(page);
                    }
                } else {
                    AppUtils.showLoginDialog(page);
                }
            } else {
                ToastUtils2.showToast("网络不可用，请检查网络");
            }
        } else if (url.contains("action=reservation")) {
            if (AppUtils.isLoggedIn(page.getApplicationContext())) {
                if (AppUtils.hasUsername(page.getApplicationContext())) {
                    Intent intent = new Intent(page, TarvelRouingActivity.class);
                    intent.putExtra("tarID", page.tarId);
                    intent.putExtra("titleName", page.titleName);
                    intent.putExtra("depcities", page.depCities);
                    page.startActivity(intent);
                } else {
                    AppUtils.showBindPhoneDialog(page);
                }
            } else {
                AppUtils.showLoginDialog(page);
            }
        } else if (url.contains("action=target")) {
            // Unlike the branches above, a logged-out user goes straight to the app's own login
            // screen with isOtherFrom set instead of a dialog, and no phone binding is required.
            if (AppUtils.isLoggedIn(page.getApplicationContext())) {
                Intent intent = new Intent(page, SaveMoneyActivity.class);
                intent.putExtra("flag", true);
                intent.putExtra("price", page.price);
                page.startActivity(intent);
            } else {
                Intent intent = new Intent(page, com.dalrarel.baitiao.activity.LoginActivity.class);
                intent.putExtra("isOtherFrom", true);
                page.startActivity(intent);
            }
        } else if (url.contains("action=share")) {
            Intent intent = new Intent(page, ShareActivity.class);
            // Keeps everything before the character preceding "mobile": if "mobile" starts at
            // index 20, characters 0–18 are kept, then ?id=<tarId>&ismob=2&app_type=2 is appended.
            // A URL without "mobile" (indexOf gives -1) or with it at index 0 makes substring
            // throw.
            intent.putExtra("shareUrl", url.substring(0,
                    url.indexOf("mobile") - 1)
                    + "?id="
                    + page.tarId
                    + "&ismob="+2
                    + "&app_type="+2);
            intent.putExtra("shareTitle", "白付美购");
            intent.putExtra("shareText",
                    String.format("你有没有空 想约你去%s玩玩", page.title));
            // Request code 11 comes back to the module with the share screen's result.
            page.startActivityForResult(intent, 11);
        } else if (url.contains("action=back")) {
            // The host activity closes, and flag stays true, so the WebView never loads the back
            // URL.
            page.finish();
        } else {
            flag = false;
        }
        return flag;
    }

}
