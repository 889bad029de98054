package com.dalrarel.baitiao.superwebview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the authorisation pages inside the WebView; a link with "action=back" closes the screen.
 */
class RepeatRequestWebViewClient extends WebViewClient {
	final RepeatRequestWebActivity activity;

	RepeatRequestWebViewClient(RepeatRequestWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("action=back")) {
			activity.finish();
			return true;
		}
		return false;
	}
}
