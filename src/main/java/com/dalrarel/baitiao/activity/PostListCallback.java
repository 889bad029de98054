package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class PostListCallback implements ResultCallback {
	final PostDetailActivity activity;

	PostListCallback(PostDetailActivity paramPostDetailActivity) {
		this.activity = paramPostDetailActivity;
	}

	@Override
	public void displayResult(int paramInt, String paramString) {
		// Appends instead of replacing, so every call adds its posts to those already in the list.
		this.activity.postList.addAll(JSON.parseArray(paramString,
				PostEntity.class));
		this.activity.adapter.notifyDataSetChanged();
	}
}
