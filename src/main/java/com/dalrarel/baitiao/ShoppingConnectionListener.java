/*
 * Listens for chat connection changes for ShoppingMainActivity: connection events are ignored, and
 * each disconnect is posted to the UI thread as a ShoppingDisconnectRunnable carrying the error
 * code.
 */
package com.dalrarel.baitiao;

import com.easemob.EMConnectionListener;

public class ShoppingConnectionListener implements EMConnectionListener {

	/** Main activity. */
	final ShoppingMainActivity activity;
	
	public ShoppingConnectionListener(ShoppingMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(final int error) {
		// 在UI线程中处理连接断开
		activity.runOnUiThread(new ShoppingDisconnectRunnable(this, error));
	}
	
}
