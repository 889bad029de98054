/*
 * Shows a web page for the stored pkIndivcust id in a WebView, titled from the intent's "title"
 * extra. The back key walks the page history before leaving the screen.
 */
package com.dalrarel.baitiao.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;

public class TestActivity extends BaseActivity {
    /**
     * The prefix ends with '?', so the id is appended directly as the query text, giving prefix +
     * "123" for id "123".
     */
    private String baseUrl = "http://dev.app-server.example/creditShow-creditShow-jindong?";
    private TextView backButton;
    private TextView titleView;
    private String title;
    private WebView webView;

    private void initViews() {
        this.backButton = (TextView) findViewById(R.id.tx_back);
        this.titleView = (TextView) findViewById(R.id.tx_titleName);
        this.webView = (WebView) findViewById(R.id.webView);
        // Settings: JavaScript is on, network images are blocked, form and password saving are
        // off, and the page starts at 25 percent scale with a wide viewport.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBlockNetworkImage(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.setInitialScale(25);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // TestWebViewClient swallows navigation to links containing "action=back".
        this.webView.setWebViewClient(new TestWebViewClient(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews must run after setContentView, or findViewById returns null for these views.
        setContentView(R.layout.activity_help);
        this.title = getIntent().getStringExtra("title");
        initViews();
        String string2 = PreferenceUtils.getString2(this, "pkIndivcust");

        // Without a stored id the screen toasts and loads nothing, leaving the WebView blank.
        if (TextUtils.isEmpty(string2)) {
            ToastUtils2.showToast("没有数据");
            return;
        }
        this.webView.loadUrl(this.baseUrl + string2);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and children removed before destroy, and all of it happens before
        // super.onDestroy.
        this.webView.stopLoading();
        this.webView.removeAllViews();
        this.webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; other keys and auto-repeated back events get the default
        // handling.
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        // With no page history left, the back press reaches the activity's default handling.
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is reapplied on every resume, not just at creation.
        this.titleView.setText(this.title);
    }
}
