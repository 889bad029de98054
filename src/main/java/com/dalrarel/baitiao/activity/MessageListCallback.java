/*
 * Replaces the activity's messages with the parsed JSON array, then attaches a new adapter and
 * item click listener. The list must be set first because the adapter reads it for every row.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONArray;
import com.dalrarel.baitiao.entity.Message;
import com.dalrarel.baitiao.net.ResultCallback;

class MessageListCallback implements ResultCallback{

	final MessageListActivity activity;

	MessageListCallback(MessageListActivity msgListActivity) {
		activity = msgListActivity;
	}

	@Override
	public void displayResult(int status, String data) {
		activity.messages = JSONArray.parseArray(data, Message.class);
		MessageAdapter adapter = new MessageAdapter(activity);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new MessageItemClickListener(this));
	}

}
