/*
 * A ListView whose height is measured to fit all of its rows instead of the height its parent
 * offers.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListviewOn extends ListView {

	public ListviewOn(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Shifted by two because a measure spec keeps its mode in the top two bits; AT_MOST with
		// this size lets every row be measured.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
