/*
 * Shows the page named by the startUrl extra in a WebView and covers the load with a
 * non-cancelable dialog. The title bar is hidden on every resume. onCreate copies the intent
 * extras into package fields, then runs initViews and loadPage. Offline, loadPage shows the
 * no-data view; otherwise it shows the dialog and loads startUrl. A static instance is exposed
 * through getInstance and cleared on destroy only if it still refers to this activity.
 */
package com.dalrarel.baitiao.superwebview;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.dialog.LoadingDialog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.LogUtils;

public class WebPageModule extends BaseActivity{

	/**
	 * These package fields are filled from intent extras in onCreate; WebPageViewClient copies
	 * tarId, titleName, depCities and price into the intents it starts.
	 */
	String tarId="";
	String titleName="";
	String startUrl="";
	String price="";
	String depCities="";
	String title="";

	private WebView webView;
	/**
	 * Holds the last created instance; it is set in onCreate and cleared on destroy.
	 */
	private static WebPageModule instance = null;
	private LinearLayout noDataView;
	private RelativeLayout titleLayout;
	/** 加载dialog */
	private LoadingDialog loadingDialog;
	/**
	 * Returns null before any onCreate and after the referenced instance is destroyed.
	 */
	public static WebPageModule getInstance()
	{
		return instance;
	}

	/**
	 * Becomes true once WebPageChromeClient sees progress 100.
	 */
	boolean pageLoaded = false;



	@TargetApi(11)
	private void initViews() {
		
		noDataView=(LinearLayout) findViewById(R.id.no_data_view);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(false);

		titleLayout = (RelativeLayout) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(false);
		webSettings.setBuiltInZoomControls(false);// ＋－号显示和隐藏
		webSettings.setAppCacheEnabled(true);
		webSettings.setDisplayZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setWebViewClient(new WebPageViewClient(this));
		webView.setWebChromeClient(new WebPageChromeClient(this));

		webView.setWebViewClient(new WebPageClient(this));
	}


	public final void dismissLoading()
	{
		loadingDialog.dismiss();
	}

	public void loadPage() {
		// Offline, the dialog was never shown; dismissing it is harmless and keeps both branches
		// consistent.
		if (!AppUtils.isNetworkConnected(WebPageModule.this)) {
			webView.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
			dismissLoading();
		} else {
			loadingDialog.show();
			webView.loadUrl(startUrl);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_help layout, so R.id.title, R.id.webView and R.id.no_data_view
		// resolve to that layout's views.
		setContentView(R.layout.activity_help);
		instance = this;
		
		tarId = getIntent().getStringExtra("tarID");
		titleName = getIntent().getStringExtra("titleName");
		startUrl = getIntent().getStringExtra("startUrl");
		price = getIntent().getStringExtra("price");
		depCities=getIntent().getStringExtra("depcities");
		title=getIntent().getStringExtra("title");

		LogUtils.logInfo("获取的id", tarId);

		initViews();
		loadPage();
	}

	@Override
	protected void onDestroy() {

		// Clears tarId so handlers still holding this activity read an empty id instead of a stale
		// one.
		tarId = "";
		webView.stopLoading();
		webView.removeAllViews();
		webView.destroy();
		webView = null;
		// Clears the static reference only while it still points here, so a newer instance's
		// reference survives.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the title bar stays hidden even if something shows it while the
		// activity is paused.
		titleLayout.setVisibility(View.GONE);
	}
	
	
	
}
