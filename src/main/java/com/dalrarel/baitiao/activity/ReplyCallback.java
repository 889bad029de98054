/*
 * After a reply is posted, adds a local copy to the reply list at the position PostDetailReplyView
 * recorded, so the new reply shows without reloading. It then clears the input.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.entity.ReplyEntity;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.PostDetailReplyView;

import java.util.List;

class ReplyCallback implements ResultCallback{

	final MoreReplyListActivity activity;

	ReplyCallback(MoreReplyListActivity moreReplyActivity) {
		activity = moreReplyActivity;
	}

	@Override
	public void displayResult(int status, String data) {
		PostDetailReplyView.setdefualtPid();
		int position = PostDetailReplyView.getPosition();
		List<ReplyEntity> list = activity.replyList.get(position).getReplylist();
		
		ReplyEntity replyEntity = new ReplyEntity();
		replyEntity.setCreated_username(PreferenceUtils.getString2(activity, "realname"));
		// The text is built from the target author's name and the current input, which is why
		// commentInput is cleared only after this line.
		replyEntity.setContent(String.format(":回复 %s :%s",
				activity.replyList.get(position).getCreated_username(), activity.commentInput.getText().toString()));
		list.add(replyEntity);
		activity.replyAdapter.notifyDataSetChanged();
		activity.commentInput.setText("");
	}

}
