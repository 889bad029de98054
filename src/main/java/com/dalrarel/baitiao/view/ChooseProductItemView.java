/*
 * A LinearLayout that inflates a product item layout into itself and fills in the rate and term
 * from a FinancingEntity. When its selection changes it restyles itself: which labels show, and
 * the rate's size and colour. Every constructor reaches initView, so the views exist before
 * setValue or setSelected use them.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.LicaiEntity.FinancingEntity;

@SuppressLint("NewApi")
public class ChooseProductItemView extends LinearLayout {

	/**
	 * Kept for resource lookups in setSelected.
	 */
	private Context context;
	private ImageView chooseImageMark;
	private TextView earnPercent, earnTime, history, lixi;
	private TextView markText;

	public ChooseProductItemView(Context context) {
		// The constructors chain down to the three-argument one with defStyle 0, so initView runs
		// exactly once.
		this(context, null);
	}

	public ChooseProductItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChooseProductItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		// Using this as the root attaches the inflated children directly to this layout.
		LayoutInflater.from(context).inflate(R.layout.choose_prouct_item, this);
		earnPercent = (TextView) findViewById(R.id.earn_percent);
		earnTime = (TextView) findViewById(R.id.earn_time);
		markText = (TextView) findViewById(R.id.rate_mark_text);
		history = (TextView) findViewById(R.id.earn_history);
		lixi = (TextView) findViewById(R.id.rate_mark_lixi);
	}

	public void setValue(FinancingEntity financingEntity) {
		earnPercent.setText(financingEntity.getRate() + "%");
		// Type "4" shows "活期" instead of a day count. Type "1" with day 30 shows "30天"; rate 5.2
		// shows "5.2%".
		if ("4".equals(financingEntity.getType())) {
			earnTime.setText("活期");
		} else {
			earnTime.setText(financingEntity.getDay() + "天");
		}
	}

	@Override
	public void setSelected(boolean selected) {
		// When selected, the rate is 33dp and blue and the term is INVISIBLE, keeping its space.
		// When not selected, the rate is 25dp and white, lixi and markText are GONE and history
		// stays INVISIBLE.
		if (selected) {
			history.setVisibility(View.VISIBLE);
			lixi.setVisibility(View.VISIBLE);
			earnPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
			earnPercent.setTextColor(context.getResources().getColor(
					R.color.m_blue_color));
			markText.setVisibility(View.VISIBLE);
			earnTime.setVisibility(View.INVISIBLE);
		} else {
			lixi.setVisibility(View.GONE);
			history.setVisibility(View.INVISIBLE);
			earnPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
			earnPercent.setTextColor(context.getResources().getColor(
					R.color.white));
			markText.setVisibility(View.GONE);
			earnTime.setVisibility(View.VISIBLE);
		}
		// The base View call records the selected state and passes it on to the child views.
		super.setSelected(selected);
	}
}
