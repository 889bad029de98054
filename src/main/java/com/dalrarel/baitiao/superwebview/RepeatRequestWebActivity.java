/*
 * Loads the URL from the ok extra into a JavaScript-enabled WebView. A title bar with a close
 * button is shown only when webName is one of three set names. onCreate reads both extras before
 * initViews, because initViews compares webName and loadUrl then uses url. Link handling is
 * delegated to RepeatRequestWebViewClient.
 */
package com.dalrarel.baitiao.superwebview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.util.AppLog;

/**
 * 重复请求的处理页面
 * 
 */

public class RepeatRequestWebActivity extends BaseActivity {

	private RelativeLayout titleLayout;
	private TextView titleView ;
	private ImageView closeButton ;
	private WebView webView;
	private String url;
	private String webName;

	private void initViews() {
		
		webView = (WebView) findViewById(R.id.webView_showPage);
		
		// The non-short-circuit | evaluates all three equals calls but gives the same result as
		// ||. A null webName throws here.
		if(webName.equals("社保")|webName.equals("信用卡")|webName.equals("学信网")){
			
			titleLayout = (RelativeLayout) findViewById(R.id.relativeLayout_title);
			titleView = (TextView) findViewById(R.id.tv_webTitle);
			closeButton = (ImageView) findViewById(R.id.img_finishi);
			
			titleLayout.setVisibility(View.VISIBLE);
			titleView.setText(webName);
			
			closeButton.setOnClickListener(new RepeatRequestClickListener(this));
			
		}
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Lets page scripts open new windows without a user gesture.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		// 缩放设置
		webSettings.setBuiltInZoomControls(false);// ＋－号显示和隐藏
		webSettings.setAppCacheEnabled(true);
		webSettings.setDisplayZoomControls(true);
		// 启用数据库
		webSettings.setDatabaseEnabled(true);
		// 缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webView.setWebViewClient(new RepeatRequestWebViewClient(this));
	}

	private void loadUrl() {
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repeaat_request_web);
		// 接收传过渡来的值
		Intent intent = getIntent();
		// getExtras() is dereferenced directly, so starting this activity with no extras throws
		// here.
		url = intent.getExtras().getString("ok");
		webName=intent.getExtras().getString("webName");
		AppLog.logInfoWithTag("qweqwe", "####" + url);
		
		initViews();
		loadUrl();

	}

}
