/*
 * Shows a fixed introduction page in a WebView with a join button below it, covering the load with
 * a non-cancelable LoadingDialog. onCreate stores the static instance, wires views and clients in
 * initViews, then calls loadContent. Offline, loadContent shows the no-data view; otherwise it
 * shows the dialog and starts loading. JoinWRChromeClient and JoinWRWebViewClient both call
 * dismissLoading, so the dialog closes on page start, page finish or full progress, whichever
 * comes first.
 */
package com.dalrarel.baitiao.superwebview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.dialog.LoadingDialog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.TitleLayout;

public class JoinWRPayWebView extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private static JoinWRPayWebView instance;
    private WebView webView;
    /** 加载进度条 */
    private LoadingDialog loadingDialog;
    private LinearLayout noDataView;
    private TitleLayout titleLayout;
    private Button joinButton;


    /**
     * Must run before loadContent, which uses webView, joinButton, noDataView and loadingDialog.
     */
    private void initViews() {
        noDataView = (LinearLayout) findViewById(R.id.no_data_view);
        noDataView.setVisibility(View.GONE);

        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so only the dismissLoading calls close it.
        loadingDialog.setCancelable(false);

        titleLayout = (TitleLayout) findViewById(R.id.tl_title);

        webView = (WebView) findViewById(R.id.webView);
        joinButton= (Button) findViewById(R.id.btn_join);
        joinButton.setOnClickListener(new JoinWRClickListener(this));
        WebSettings webSettings = webView.getSettings();
        // With JavaScript off, page actions reach the app only as link navigations that
        // JoinWRWebViewClient matches.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setBuiltInZoomControls(false);//＋－号显示和隐藏
        webSettings.setAppCacheEnabled(true);
        webSettings.setDisplayZoomControls(true);
        // Cached resources are used whenever present, even if expired, before the network is
        // tried.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebChromeClient(new JoinWRChromeClient(this));

        webView.setWebViewClient(new JoinWRWebViewClient(this));
    }

    public final void dismissLoading()
    {
        loadingDialog.dismiss();
    }

    public void loadContent() {

        // Offline, the page and the join button are both hidden, so the no-data view is all that
        // remains.
        if (!AppUtils.isNetworkConnected(JoinWRPayWebView.this)) {
            webView.setVisibility(View.GONE);
            joinButton.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            dismissLoading();
        } else {
            loadingDialog.show();
            webView.loadUrl("http://app.example/clienthtml-html-rabbitintroduce");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_wrp_web);

        this.instance=this;
        initViews();
        loadContent();
    }

    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        // Clears the static reference only while it still points here, so a newer instance's
        // reference survives this teardown.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
