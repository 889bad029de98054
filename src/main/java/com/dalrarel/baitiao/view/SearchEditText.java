package com.dalrarel.baitiao.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 实现输入搜索，用户连续输入时，只执行最后一次输入后的搜索
 */
public class SearchEditText extends EditText {

	/**
	 * Time of the previous text change, in milliseconds.
	 */
	private long lastTime;

	public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);

		// When two changes arrive within 300 ms, the pending post of runnable is removed
		// at once, before the new one is posted just below.
		if (System.currentTimeMillis() - lastTime < 300) { // 每次输入间隔在300毫秒内
			mHandler.removeCallbacks(runnable);
		}
		lastTime = System.currentTimeMillis();

		mHandler.postDelayed(runnable, 300);
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				mHandler.removeCallbacks(runnable);
			}

		}

	};

	Runnable runnable;
}
