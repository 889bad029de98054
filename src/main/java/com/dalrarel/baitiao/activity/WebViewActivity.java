/*
 * Shows a web page whose address arrives in the "url" extra. onCreate reads the extras, applies
 * the WebView settings and starts the load, then attaches a page client and a title client. Both
 * the back button in the layout and the hardware back key step back through the WebView history
 * first. The activity closes only when no history remains.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{

	WebView webView;
	String url = "";
	boolean showTitle;
	TextView titleView;
	/**
	 * Requires the intent to carry an extras bundle; getExtras returns null otherwise, and the
	 * getString call would throw.
	 */
	private void readIntentExtras() {
	    Bundle bundle = getIntent().getExtras();
	    url = bundle.getString("url");
	    showTitle = bundle.getBoolean("showTitleFlag", false);
	}

	private void configureWebView(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		// load JavaScript
		webSettings.setJavaScriptEnabled(true);
		// zoom config
		webSettings.setBuiltInZoomControls(true);
		// disable some unnecessary features
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		// wide viewport & overview mode for quick zoom out config
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		// The page loads only when the URL is non-empty and a network is connected; either failure
		// shows a toast and leaves the WebView blank.
		if(TextUtils.isEmpty(url)){
			Toast.makeText(getApplicationContext(), "网页地址不能为空，请重试", Toast.LENGTH_SHORT).show();
		}else if(!AppUtils.isNetworkConnected(getApplicationContext())){
			Toast.makeText(getApplicationContext(), "无网络，请链接网络后重试", Toast.LENGTH_SHORT).show();
		}else{
			webView.loadUrl(url);
		}
	}

	private void setWebClients(WebView webView) {
		webView.setWebViewClient(new WebViewPageClient(this, webView));
		webView.setWebChromeClient(new TitleWebChromeClient(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		findViewById(R.id.back_btn).setOnClickListener(this);
	    webView = (WebView) findViewById(R.id.webView);
	    titleView = (TextView)findViewById(R.id.title);
	    readIntentExtras();
		configureWebView(webView);
		setWebClients(webView);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back_btn:
			if (webView.canGoBack()) 
				webView.goBack();
			else 
				finish();
			break;
		}
	}
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With history, back goes back one page and consumes the key. Without history the activity
		// finishes and the key still passes to super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (webView.canGoBack()) {
				webView.goBack();
				AppLog.logInfo("----" + webView.getTitle());
				return true;
			}else
				finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
