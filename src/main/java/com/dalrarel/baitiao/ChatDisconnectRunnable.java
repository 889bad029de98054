/*
 * Runs on the UI thread after MainConnectionListener posts it. For disconnect codes -1023 and
 * -1014 alike it calls a_2.a().a(true, null) and then calls finish() on ChatActivity.a if that
 * field is non-null; any other code does nothing.
 */
package com.dalrarel.baitiao;

import easemob.helpdeskdemo.ui.ChatActivity;

class ChatDisconnectRunnable implements Runnable {

	final MainConnectionListener outer;
	final int code;

	ChatDisconnectRunnable(MainConnectionListener outer, int code) {
		this.outer = outer;
		this.code = code;
	}

	@Override
	public void run() {
		// 错误码为-1023或-1014时关闭聊天页面
		if (code == -1023) {
			easemob.helpdeskdemo.a_2.a().a(true, null);
			if (ChatActivity.a != null) {
				ChatActivity.a.finish();
			}
		} else if (code == -1014) {
			easemob.helpdeskdemo.a_2.a().a(true, null);
			if (ChatActivity.a != null) {
				ChatActivity.a.finish();
			}
		}
	}
}
