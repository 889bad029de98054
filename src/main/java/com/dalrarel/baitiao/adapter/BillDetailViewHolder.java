/*
 * Caches the views of a detail row so BillAdapter finds them once at inflation; it is stored as
 * the row's tag, and its fields match BillViewHolder.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BillDetailViewHolder {
	
	public TextView monthText;
	public ImageView markView;  // 月份标记
	public TextView actionText;  // 行为
	public TextView amountText;  // 金额
	public TextView timeText;  // 日期，时间
	public RelativeLayout leftView;  // 左侧（月份）标记
	public LinearLayout detailView;  // 右侧（账单）详情
	public LinearLayout topLine;  // 左侧上部分line
	public LinearLayout bottomLine;  // 左侧下部分line
	/**
	 * Time section, which BillAdapter shows on detail rows.
	 */
	public RelativeLayout timeView;
	
}
