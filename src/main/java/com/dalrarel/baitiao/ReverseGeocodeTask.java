package com.dalrarel.baitiao;

import com.c.a.au;
import com.c.a.ax;
import com.c.a.az;
import com.c.a.be;
import com.dalrarel.baitiao.util.AppLog;

import java.io.IOException;

/**
 * Runs on a plain worker thread that ShoppingMainActivity starts. One instance makes a single
 * reverse-geocode request.
 */
class ReverseGeocodeTask implements Runnable {

	final ShoppingMainActivity activity;
	final String url;
	final au client;

	ReverseGeocodeTask(ShoppingMainActivity activity, String url, au client) {
		this.activity = activity;
		this.url = url;
		this.client = client;
	}

	@Override
	public void run() {
		ax request = new az().a(url).a();

		try {
			be response = client.a(request).a();
			// When response.d() is false, an IOException is thrown and caught below. So
			// handleGeocodeResponse is skipped and only the stack trace is printed.
			if (!response.d()) {
				throw new IOException("Unexpected code " + response);
			}
			String str = response.h().f();
			AppLog.logError("获取城市名称=" + str);
			// This still runs on the worker thread, not the UI thread.
			activity.handleGeocodeResponse(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
