/*
 * Intercepts each navigation in HelpActivity's WebView and maps action markers in the URL to app
 * steps. These steps close the screen, chain the taobao and jindong credit pages, pass success
 * links to handleSuccessUrl, open the support chat, move on to InsuranceActivity, or return the
 * product key. Markers are tested with contains in a fixed order, so a URL holding several is
 * handled by the first one listed. The client shares HelpActivity's webView and productKey fields
 * and the dar_tao and dar_jing preferences. URLs without a marker fall back to WebViewClient's
 * default decision.
 */
package com.dalrarel.baitiao.superwebview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrarel.baitiao.activity.InsuranceActivity;
import com.dalrarel.baitiao.activity.PromoteActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

import easemob.helpdeskdemo.a.d_2;
import easemob.helpdeskdemo.ui.LoginActivity;

class HelpWebViewClient extends WebViewClient {
    final HelpActivity activity;

    HelpWebViewClient(HelpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts true, so every matched marker consumes the navigation; only the unmatched branch
        // asks the superclass.
        boolean hasHandled = true;
        AppLog.logInfo("shouldOverrideUrlLoading=" + url);

        if (url.contains("action=back")) {
            // With a product key set, PromoteActivity opens before this screen closes; without
            // one, the screen only closes.
            if (!TextUtils.isEmpty(activity.productKey)) {
                activity.startActivity(new Intent(activity, PromoteActivity.class));
            }
            activity.finish();
        } else if (url.contains("action=jump")) {
            // jindong ends the chain. taobao moves on to jindong unless dar_jing is already set.
            // fuwushang goes to the first of taobao or jindong whose flag is empty.
            if (url.contains("jindong")) {

                activity.startActivity(new Intent(activity, PromoteActivity.class));
                activity.finish();
            } else if (url.contains("taobao")) {
                if (TextUtils.isEmpty(PreferenceUtils.getString2(activity, "dar_jing"))) {
                    AppLog.logInfo(PreferenceUtils.getString2(activity, "dar_jing") + AppUtils.buildCreditUrl("jindong"));
                    activity.webView.loadUrl(AppUtils.buildCreditUrl("jindong"));
                } else {
                    activity.startActivity(new Intent(activity, PromoteActivity.class));
                    activity.finish();
                }
            } else if (url.contains("fuwushang")) {
                if (TextUtils.isEmpty(PreferenceUtils.getString2(activity, "dar_tao"))) {
                    AppLog.logInfo(AppUtils.buildCreditUrl("taobao"));
                    activity.webView.loadUrl(AppUtils.buildCreditUrl("taobao"));
                } else if (TextUtils.isEmpty(PreferenceUtils.getString2(activity, "dar_jing"))) {
                    AppLog.logInfo(AppUtils.buildCreditUrl("jindong"));
                    activity.webView.loadUrl(AppUtils.buildCreditUrl("jindong"));
                } else if (!TextUtils.isEmpty(activity.productKey)) {
                    activity.startActivity(new Intent(activity, PromoteActivity.class));
                    activity.finish();
                }
            }
        } else if (url.contains("action=success")) {
            activity.handleSuccessUrl(url);
        } else if (url.contains("action=phone")) {
            // Offline, only a toast is shown and the link is still consumed.
            if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                Intent intent = new Intent();
                intent.putExtra("img_selected", 3);
                d_2 mychat = new d_2();
                mychat.a("我正在看：");
                mychat.b("¥：***");
                mychat.c("保险产品");
                mychat.d("");
                mychat.e(url);
                // The filled object is passed to LoginActivity as the serializable extra mytrack,
                // alongside img_selected set to 3.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mytrack", mychat);
                intent.putExtras(bundle);
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else {
                ToastUtils2.showToast("网络不可用，请检查网络");
            }
        } else if (url.contains("action=next")) {
            Intent intent = new Intent(activity, InsuranceActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (url.contains("action=btn")) {
            Intent intent = new Intent();
            // putExtra copies the current string reference into the result before productKey is
            // cleared below, so the caller still receives the key.
            intent.putExtra("pk", activity.productKey);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.productKey = "";
        } else {
            hasHandled = super.shouldOverrideUrlLoading(view, url);
        }
        return hasHandled;
    }
}
