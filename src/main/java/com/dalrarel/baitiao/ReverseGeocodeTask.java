package com.dalrarel.baitiao;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalrarel.baitiao.util.AppLog;

import java.io.IOException;

/**
 * Runs on a plain worker thread that ShoppingMainActivity starts. One instance makes a single
 * reverse-geocode request.
 */
class ReverseGeocodeTask implements Runnable {

	final ShoppingMainActivity activity;
	final String url;
	final OkHttpClient client;

	ReverseGeocodeTask(ShoppingMainActivity activity, String url, OkHttpClient client) {
		this.activity = activity;
		this.url = url;
		this.client = client;
	}

	@Override
	public void run() {
		Request request = new Request.Builder().url(url).build();

		try {
			Response response = client.newCall(request).execute();
			// When response.isSuccessful() is false, an IOException is thrown and caught below. So
			// handleGeocodeResponse is skipped and only the stack trace is printed.
			if (!response.isSuccessful()) {
				response.body().close();
				throw new IOException("Unexpected code " + response);
			}
			String responseBody = response.body().string();
			AppLog.logError("获取城市名称=" + responseBody);
			// This still runs on the worker thread, not the UI thread.
			activity.handleGeocodeResponse(responseBody);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
