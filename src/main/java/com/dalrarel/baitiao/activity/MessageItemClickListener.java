/*
 * Opens MessageInfoActivity for the tapped message and passes that message's id as the "id" extra.
 * It reaches the activity and its messages list through the MessageListCallback that created it.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageListCallback parent;

	MessageItemClickListener(MessageListCallback messageListCallback) {
		parent = messageListCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// the tapped notice opens in its detail screen
		Intent intent = new Intent(this.parent.activity, MessageInfoActivity.class);
		intent.putExtra("id", this.parent.activity.messages.get(pos).getId());
		this.parent.activity.startActivity(intent);
	}

}
