/*
 * On a message list error, prints "error" to standard output. The message text is dropped and the
 * user sees nothing.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;

class MessageListErrorCallback implements ErrorMessageCallback{

	final MessageListActivity activity;

	MessageListErrorCallback(MessageListActivity msgListActivity) {
		activity = msgListActivity;
	}

	@Override
	public void showError(String message) {
		System.out.println("error");
	}

}
