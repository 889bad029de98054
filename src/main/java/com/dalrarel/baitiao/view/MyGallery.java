/*
 * A Gallery whose fling moves the selection by exactly one item, by turning the gesture into a
 * single left or right key press instead of a free fling.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 是否向左滑动
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		// True when e2 lies to the right of e1, that is, when the finger moved rightwards.
		return e2.getX() > e1.getX();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int KeyCode;
		if (isScrollingLeft(e1, e2)) {
			KeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			KeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		// A rightward swipe sends DPAD_LEFT, which selects the previous item; returning false
		// reports the fling as not handled.
		onKeyDown(KeyCode, null);
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
