/*
 * Holds the views of one target row. MyTargetListAdapter finds them once when the row is inflated
 * and stores the holder as the row's tag, so recycled rows skip findViewById. The holder also
 * keeps a reference to its adapter.
 */
package com.dalrarel.baitiao.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class MyTargetViewHolder {
	public LinearLayout topLayout;
	public TextView markText;
	public TextView titleText;
	public TextView lackAmountText;
	public TextView earnAmountText;
	public TextView lackLeftText;
	public SimpleDraweeView profileImage;
	public LinearLayout addMoneyLayout;
	public ImageView markImage;
	public ProgressBar progressBar;
	public TextView proPercentText;
	final MyTargetListAdapter adapter;

	MyTargetViewHolder(MyTargetListAdapter adapter) {
		this.adapter = adapter;
	}
}
