package com.dalrarel.baitiao.activity;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageListCallback parent;

	MessageItemClickListener(MessageListCallback messageListCallback) {
		parent = messageListCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		
	}

}
