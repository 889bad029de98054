/*
 * Parses each reply-list response as a single PostEntity, appends it to the activity's replyList
 * and asks replyAdapter to redraw, so successive loads add up.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.entity.PostEntity;
import com.dalrarel.baitiao.net.ResultCallback;

class MoreReplyResultCallback implements ResultCallback {
	final MoreReplyListActivity activity;

	MoreReplyResultCallback(MoreReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int type, String data) {
		activity.replyList.add(JSON.parseObject(data,PostEntity.class));
		activity.replyAdapter.notifyDataSetChanged();
    }
}
