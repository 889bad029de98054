/*
 * Holds the four views of a message row so that MessageAdapter does not look them up again.
 */
package com.dalrarel.baitiao.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageViewHolder {
	public TextView dateText;
	public TextView contentText;
	public TextView titleText;
	public LinearLayout readFlag;	
}
