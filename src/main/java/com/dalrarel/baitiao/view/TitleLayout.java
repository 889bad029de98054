/*
 * Title bar inflated from titlebar_bfmg. Its back button finishes the hosting Activity and its
 * right text button forwards taps to an optional RightOnClickListener, while the title, the right
 * text and the right button's visibility come from XML attributes.
 */
package com.dalrarel.baitiao.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.StyleableAttrs;

public class TitleLayout extends RelativeLayout{
	private TextView tvTitle;
	private TextView tvRight;
	RightOnClickListener rightOnClickListener;
	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.titlebar_bfmg, this);
		//返回点击事件
		findViewById(R.id.tx_back).setOnClickListener(new OnClickListener() {
							
			// The context must be an Activity for this cast to succeed.
			@Override
			public void onClick(View v) {
				((Activity)getContext()).finish();
			}
		});
		//标题赋值
		tvTitle = (TextView) findViewById(R.id.tx_titleName);
		tvRight = (TextView)findViewById(R.id.tv_right);
		// Attribute indices follow StyleableAttrs.TitleLayout: 0 is the title, 1 says whether to
		// show the right button (default false) and 2 is the right text; the array is recycled
		// once read.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.TitleLayout);
		boolean showRight = a.getBoolean(1, false);
		CharSequence title = a.getString(0);
		CharSequence rightStr = a.getString(2);
		a.recycle();
		tvTitle.setText(title);
		tvRight.setText(rightStr);
		if(showRight){
			tvRight.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the right button's space in the layout, unlike GONE.
			tvRight.setVisibility(View.INVISIBLE);
		}
		tvRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps before setRightOnClickListener is called, or after it is set to null, are
				// ignored.
				if(rightOnClickListener != null){
					rightOnClickListener.onClick();
				}
			}
		});
	}
	
	public void setRightOnClickListener(RightOnClickListener listener){
		rightOnClickListener = listener;
	}
	
	public interface RightOnClickListener{
		void onClick();
	}
}
