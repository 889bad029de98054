/*
 * Listens for chat connection changes: connection events are ignored, and each disconnect is
 * posted to the activity's UI thread as a ChatDisconnectRunnable carrying the error code.
 */
package com.dalrarel.baitiao;

import com.easemob.EMConnectionListener;

public class MainConnectionListener implements EMConnectionListener {

	/** Main activity. */
	final MainActivity activity;
	
	public MainConnectionListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(final int error) {
		// 在UI线程中处理连接断开
		activity.runOnUiThread(new ChatDisconnectRunnable(this, error));
	}
	
}
