package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.Message;

@SuppressLint("NewApi")
public class MessageItemView extends LinearLayout {

	private TextView msgTime;
	private TextView msgContent;
	private TextView msgTitle;
	private LinearLayout readFlag;

	/**
	 * All constructors chain to the three-argument one, so the setup runs once whichever is used.
	 */
	public MessageItemView(Context context) {
		this(context, null, 0);

	}

	public MessageItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public MessageItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(
				R.layout.message_item_view, null);

		msgTime = (TextView) findViewById(R.id.message_time_text);
		msgContent = (TextView) findViewById(R.id.message_content);
		msgTitle = (TextView) findViewById(R.id.message_title);
		readFlag = (LinearLayout) findViewById(R.id.read_flag);

	}

	// 初始化信息
	@SuppressLint("ResourceAsColor")
	private void setMessage(Message msg) {

		msgTime.setText(msg.getDate());
		msgContent.setText(msg.getContent());
		msgTitle.setText(msg.getTitle());

		// Only the exact string "0" counts as unread. Any other value, including null, takes the
		// read styling.
		if ("0".equals(msg.getIs_read())) { // 未读
			// Unread: the flag is shown and the title and content use the dark color.
			readFlag.setVisibility(View.VISIBLE);
			msgTitle.setTextColor(R.color.m_black_color);
			msgContent.setTextColor(R.color.m_black_color);
		} else {
			// INVISIBLE, not GONE, keeps the flag's space so read and unread rows stay aligned.
			readFlag.setVisibility(View.INVISIBLE);
			msgTitle.setTextColor(R.color.m_divider_color);
			msgContent.setTextColor(R.color.m_divider_color);

		}
	}

}
