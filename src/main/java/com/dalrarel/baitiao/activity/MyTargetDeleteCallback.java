package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * Handles the delete response for one wish list entry, identified by the position captured at
 * request time.
 */
class MyTargetDeleteCallback implements ResultCallback {
	final MyTargetListView listView;
	final int position;

	MyTargetDeleteCallback(MyTargetListView listView,
			int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void displayResult(int type, String data) {
		JSONObject jsonObject = JSONObject.parseObject(data);
		String state = jsonObject.getString("state");
		String message = jsonObject.getString("message");
		// Only state "success" removes the row. The stored position must still point at the same
		// entry when the response arrives.
		if ("success".equals(state)) {
			listView.targets.remove(position);
			listView.targetAdapter.notifyDataSetChanged();
			Toast.makeText(listView.context, message, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(listView.context, message, Toast.LENGTH_SHORT).show();
		}
	}

}
