/*
 * Closes the message list screen when the attached view is clicked, with no other cleanup.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

class MessageListBackListener implements View.OnClickListener{

	final MessageListActivity activity;

	MessageListBackListener(MessageListActivity msgListActivity) {
		activity = msgListActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
