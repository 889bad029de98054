/*
 * Renders one target row from a TargetEntity: the description, the date, the amount with a 元
 * suffix, a fixed mark image, and the plan value shown both as bar progress and as text. The two
 * shorter constructors delegate here with defStyle 0, and the shortest also passes null
 * attributes.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.TargetEntity;

@SuppressLint("NewApi")
public class UserTargetItemView extends LinearLayout {
	private TargetEntity entity;

	public UserTargetItemView(Context context, AttributeSet attrs,
			int defStyle, TargetEntity entity) {
		super(context, attrs, defStyle);
		this.entity = entity;
		LayoutInflater.from(context)
				.inflate(R.layout.user_target_item_view, this);
		TextView targetTitle = (TextView) findViewById(R.id.target_title);
		TextView dataTimeText = (TextView) findViewById(R.id.date_time_text);
		TextView moneyAount = (TextView) findViewById(R.id.money_amout_text);
		ImageView markView = (ImageView) findViewById(R.id.mark_type_view);
		ProgressBar targetProgress = (ProgressBar) findViewById(R.id.target_progress);
		TextView progressValue = (TextView) findViewById(R.id.progress_value);
		targetTitle.setText(entity.getDescript());
		dataTimeText.setText(entity.getDate());
		moneyAount.setText(String.format("%s元", entity.getAmount()));
		String plan = entity.getPlan();
		// plan must be a decimal integer string; anything else, null included, makes
		// Integer.parseInt throw NumberFormatException and the row is not built. ProgressBar
		// clamps the value to its 0..max range.
		targetProgress.setProgress(Integer.parseInt(plan));
		progressValue.setText(plan);
		markView.setBackgroundResource(R.drawable.propose_mark);
	};

	public UserTargetItemView(Context context, AttributeSet attrs,
			TargetEntity entity) {
		this(context, attrs, 0, entity);
	}

	public UserTargetItemView(Context context, TargetEntity entity) {
		this(context, null, 0, entity);
	}

}
