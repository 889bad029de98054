/*
 * Builds a display of a repayment plan from the RepayentPlan passed to its constructor. The
 * constructors store the plan and context, then init inflates the layout, fills the method and
 * count captions, and appends one inflated row per period.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.RepayPeriod;
import com.dalrarel.baitiao.entity.RepayentPlan;

/**
 * 还款计划视图
 */
public class RepayPlanView extends LinearLayout {

	private Context context;

	private RepayentPlan entity;

	private TextView repayTypeText; // 还款方式
	private TextView repayCountText; // 还款期数
	private LinearLayout repayList; // 显示还款列表view

	@SuppressLint("NewApi")
	public RepayPlanView(Context context, AttributeSet attrs, int defStyleAttr,
			RepayentPlan entity) {
		super(context, attrs, defStyleAttr);

		this.context = context;
		this.entity = entity;

		init();
	}

	public RepayPlanView(Context context, AttributeSet attrs, RepayentPlan entity) {
		this(context, attrs, 0, entity);
	}

	public RepayPlanView(Context context, RepayentPlan entity) {
		this(context, null, entity);
	}

	private void init() {
		// Inflating with this as root attaches the layout to this LinearLayout, so the lookups
		// below find its views.
		LayoutInflater.from(context).inflate(R.layout.repay_plan_view, this);

		repayTypeText = (TextView) findViewById(R.id.repay_type);
		repayCountText = (TextView) findViewById(R.id.repay_count);
		repayList = (LinearLayout) findViewById(R.id.repay_list);

		repayTypeText.setText(entity.getRepay_method());
		repayCountText.setText(entity.getRepayent_number());

		// Rows are appended in list order, each showing the period's date, amount and income; an
		// empty list leaves repay_list without rows. The plan and its period list are
		// dereferenced, so both must be non-null.
		for (int i = 0; i < entity.getPeriods().size(); i++) {
			RepayPeriod p = entity.getPeriods().get(i);
			View v = LayoutInflater.from(context).inflate(
					R.layout.repay_plan_item_view, null);

			TextView repay_time = (TextView) v.findViewById(R.id.repay_time);
			TextView repay_amount = (TextView) v.findViewById(R.id.repay_amount);
			TextView repay_rate = (TextView) v.findViewById(R.id.repay_rate);

			repay_time.setText(p.getRepayent_date());
			repay_amount.setText(p.getAmount());
			repay_rate.setText(p.getIncome());

			repayList.addView(v);
		}
	}
}
