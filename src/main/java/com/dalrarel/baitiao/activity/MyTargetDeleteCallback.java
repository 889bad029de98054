package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * Handles the delete response for one wish list entry: the entry that stood at the given position
 * when the request was sent.
 */
class MyTargetDeleteCallback implements ResultCallback {
	final MyTargetListView listView;
	private final Object target;

	MyTargetDeleteCallback(MyTargetListView listView,
			int position) {
		this.listView = listView;
		this.target = listView.targets.get(position);
	}

	@Override
	public void displayResult(int type, String data) {
		JSONObject jsonObject = JSONObject.parseObject(data);
		String state = jsonObject.getString("state");
		String message = jsonObject.getString("message");
		// Only state "success" removes the row. The entry captured at request time is removed,
		// wherever it sits in the list when the response arrives.
		if ("success".equals(state)) {
			listView.targets.remove(target);
			listView.targetAdapter.notifyDataSetChanged();
			Toast.makeText(listView.context, message, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(listView.context, message, Toast.LENGTH_SHORT).show();
		}
	}

}
