/*
 * Parses the result as a PostEntity array, appends it to the activity's postList without clearing
 * it, and refreshes the adapter. Status is ignored, so a reload has to clear the list first to
 * avoid duplicates.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class PostListCallback implements ResultCallback {
	final PostDetailActivity activity;

	PostListCallback(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int status, String data) {
		this.activity.postList.addAll(JSON.parseArray(data,
				PostEntity.class));
		this.activity.adapter.notifyDataSetChanged();
	}
}
