/*
 * Loads a page from the launching intent into an in-screen WebView with JavaScript on. Views are
 * bound in onCreate and unbound in onDestroy, and MailBoxActivity reuses this whole flow with its
 * own title.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.ToastUtils2;

/**
 * Shows the 学信网 (student record) authorisation page given in the "url" extra. The back button
 * steps back through the page history, then closes the screen.
 */
public class LearningActivity extends BaseActivity {

    @Bind(R.id.tx_titleName)
    TextView txTitleName;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_web_activity);
        ButterKnife.bind(this);
        txTitleName.setText("学信网认证");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url the screen stays open on a blank page after the toast, and the back button
        // then simply closes it.
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.showToast("没有数据");
            return;
        }
        webView.loadUrl(url);
    }

    @OnClick(R.id.tx_back)
    public void onClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
