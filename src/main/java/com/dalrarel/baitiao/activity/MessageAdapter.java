/*
 * Adapts the activity's messages list to the message list view, reading the field on every call so
 * rows reflect whatever list the activity holds now. Each row shows date, title and content.
 * Unread rows (is_read "0") get a visible flag and darker text, and read rows use the divider
 * color for both texts. Recycled rows reuse a MessageViewHolder stored as the view's tag.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.Message;

class MessageAdapter extends BaseAdapter {

	final MessageListActivity activity;

	MessageAdapter(MessageListActivity messageListActivity) {
		activity = messageListActivity;
	}

	/**
	 * Returns null when the list is null or empty; otherwise position must be in range.
	 */
	public Message getMessage(int position) {

		return activity.messages != null && activity.messages.size() > 0 ? activity.messages
				.get(position) : null;
	}

	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MessageViewHolder holder = null;
		if (convertView == null) {
			holder = new MessageViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.message_item_view, null);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.message_time_text);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.message_content);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.message_title);
			holder.readFlag = (LinearLayout) convertView
					.findViewById(R.id.read_flag);
			convertView.setTag(holder);
		}

		// Both new and recycled views are read back from the tag, which is why setTag must run
		// when a row is inflated.
		holder = (MessageViewHolder) convertView.getTag();

		Message message = activity.messages.get(position);

		holder.dateText.setText(message.getDate());
		holder.contentText.setText(message.getContent());
		holder.titleText.setText(message.getTitle());

		if ("0".equals(message.getIs_read())) {
			holder.readFlag.setVisibility(View.VISIBLE);
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.m_black_color));
			holder.contentText.setTextColor(activity.getResources().getColor(
					R.color.msg_content_color));

		} else {
			// INVISIBLE keeps the flag's space, so read and unread rows stay aligned.
			holder.readFlag.setVisibility(View.INVISIBLE);
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.m_divider_color));
			holder.contentText.setTextColor(activity.getResources().getColor(
					R.color.m_divider_color));

		}

		return convertView;
	}

}
