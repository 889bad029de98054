/*
 * Hosts a JavaScript-enabled WebView that opens the url extra of the launching intent and hands
 * every link to HelpWebViewClient, which turns action markers into app steps. Success links come
 * back through handleSuccessUrl. That method stores the finished step in preferences, then either
 * loads the next credit page or returns result code 273 and finishes. onResume shows or hides the
 * title bar from the isShow extra. The back key walks WebView history before leaving, and
 * onDestroy unbinds the views and destroys the WebView.
 */
package com.dalrarel.baitiao.superwebview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.PromoteActivity;
import com.dalrarel.baitiao.activity.SettingActivity;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

public class HelpActivity extends BaseActivity {

    /**
     * Package-visible so HelpWebViewClient can load follow-up credit pages into it directly.
     */
    WebView webView;
    private TextView backView;
    private TextView titleView;
    private String titleText="";
    /**
     * Holds the isShow extra; only the exact string "0" hides the title bar, so a missing extra
     * (null) keeps it shown.
     */
    private String showTitleFlag="";
    @Bind(R.id.title)
    RelativeLayout mtitle ;
    /**
     * Holds the pk extra. HelpWebViewClient reads it to decide whether to open PromoteActivity,
     * and clears it after returning it as a result.
     */
    String productKey="";
    private String balanceUrl = AppConstants.BASE_URL + "api-contracts-GetBalance";

    private void setBackListener()
    {
        backView.setOnClickListener(new HelpBackClickListener(this));
    }

    private void configureWebView(WebView webView)
    {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.setInitialScale(25);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDatabaseEnabled(true);
    }

    private void initViews() {
        backView = (TextView) findViewById(R.id.tx_back);
        titleView = (TextView) findViewById(R.id.tx_titleName);

        webView = (WebView) findViewById(R.id.webView);
        configureWebView(webView);
        webView.setWebViewClient(new HelpWebViewClient(this));
    }

    /**
     * Called by HelpWebViewClient for action=success links. The URL is tested for fuwushang, then
     * taobao, then jindong, and the first match names the step just finished. That step's flag is
     * stored, then the first step whose flag is still empty is loaded. When none is empty, result
     * 273 is returned with a PromoteActivity intent and the activity finishes. Example: a taobao
     * success while dar_jing is already set goes straight to result 273.
     */
    final void handleSuccessUrl(String url)
    {
        // Runs for every success URL, including one that matches none of the three words and so
        // does nothing else.
        SettingActivity.setNeedsLoginRefresh(true);
        if (url.contains("fuwushang"))
        {
            PreferenceUtils.putString(HelpActivity.this, "darfen_mobile" , "mobile");
            if (TextUtils.isEmpty(PreferenceUtils.getString2(HelpActivity.this, "dar_tao")))
            {
                AppLog.logInfo(AppUtils.buildCreditUrl("taobao"));
                webView.loadUrl(AppUtils.buildCreditUrl("taobao"));
            }else {
                if (TextUtils.isEmpty(PreferenceUtils.getString2(HelpActivity.this, "dar_jing")))
                {
                    AppLog.logInfo(AppUtils.buildCreditUrl("jindong"));
                    webView.loadUrl(AppUtils.buildCreditUrl("jindong"));
                }else {
                    setResult(273, new Intent(HelpActivity.this, PromoteActivity.class));
                    finish();
                }
            }
        }else if (url.contains("taobao"))
        {
            PreferenceUtils.putString(HelpActivity.this, "dar_tao" , "taobao");
            if (TextUtils.isEmpty(PreferenceUtils.getString2(HelpActivity.this, "dar_jing")))
            {
                AppLog.logInfo(AppUtils.buildCreditUrl("jindong"));
                webView.loadUrl(AppUtils.buildCreditUrl("jindong"));
            }else {
                setResult(273, new Intent(HelpActivity.this, PromoteActivity.class));
                finish();
            }
        }else if (url.contains("jindong"))
        {
            PreferenceUtils.putString(HelpActivity.this, "dar_jing" , "jindong");
            // When dar_tao is still empty, the taobao credit page is the one loaded next.
            if (TextUtils.isEmpty(PreferenceUtils.getString2(HelpActivity.this, "dar_tao")))
            {
                AppLog.logInfo(AppUtils.buildCreditUrl("jindong"));
                webView.loadUrl(AppUtils.buildCreditUrl("taobao"));
            }else {
                setResult(273, new Intent(HelpActivity.this, PromoteActivity.class));
                finish();
            }
        }
    }

    /**
     * Loads specified URL into WebView.
     *
     * @param urlString URL to be loaded into WebView
     */
    public void loadUrl(String urlString) {
        webView.loadUrl(urlString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must follow setContentView, so that R.id.title exists when mtitle is bound.
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        showTitleFlag=getIntent().getStringExtra("isShow");
        productKey=getIntent().getStringExtra("pk");
        titleText=getIntent().getStringExtra("title");
        initViews();
        setBackListener();
        // A missing or empty url extra leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            AppLog.logInfo(url);
            loadUrl(url);
        }
    }



    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        // Stops the load and destroys the WebView before the superclass teardown; the field still
        // holds the destroyed view afterwards.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history; only when the WebView cannot go back does the key
        // reach the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume. The title text comes from the title extra, which may be
        // null.
        if ("0".equals(showTitleFlag)){
            mtitle.setVisibility(View.GONE);
        }else {
            titleView.setText(titleText);
        }
    }

}
