package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.entity.ReplyEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.PostDetailReplyView;

import java.util.List;

class PostReplyCallback implements ResultCallback {
	final PostDetailActivity activity;

	PostReplyCallback(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void displayResult(int status, String data) {
		// The status from the response is not used. The reply goes to the post at
		// PostDetailReplyView's stored position, read before the target is reset.
		String replyPid = PostDetailReplyView.getPid();
		int position = PostDetailReplyView.getPosition();
		PostDetailReplyView.setdefualtPid();
		if ("0".equals(replyPid)) {
			// a reply to the thread is a new floor: the floors are loaded again
			this.activity.commentEditText.setText("");
			this.activity.postList.clear();
			this.activity.loadPosts();
			return;
		}
		Object replies = this.activity.postList.get(position).getReplylist();
		ReplyEntity replyEntity = new ReplyEntity();
		replyEntity.setCreated_username(PreferenceUtils.getString2(activity,
				"realname"));
		// Produces ":回复 <post author> :<comment text>", with realname from preferences. The reply
		// is added locally without fetching again.
		replyEntity.setContent(String.format(":回复 %s :%s",
				new Object[] { this.activity.postList.get(position).getCreated_username(),
						this.activity.commentEditText.getText().toString() }));
		((List) replies).add(replyEntity);
		this.activity.adapter.notifyDataSetChanged();
		// Cleared only after the text has been read into the reply.
		this.activity.commentEditText.setText("");
	}
}
