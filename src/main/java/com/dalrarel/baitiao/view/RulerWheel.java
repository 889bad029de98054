package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal ruler over a list of values. Dragging it moves the values under the fixed middle
 * mark; every change of the marked value is reported to the OnWheelScrollListener with the old and
 * new list entries. Every tenth tick is long and labelled.
 */
public class RulerWheel extends View {

	private final List<Object> data = new ArrayList<Object>();
	private OnWheelScrollListener scrollingListener;
	private int current;
	private int maxIndex = Integer.MAX_VALUE;

	/** Distance in px between two ticks. */
	private final float spacing;
	/** Drag distance not yet turned into whole ticks. */
	private float offset;
	private float lastX;

	private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RulerWheel(Context context) {
		this(context, null);
	}

	public RulerWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		spacing = 10 * density;
		tickPaint.setColor(0xff999999);
		tickPaint.setStrokeWidth(density);
		markPaint.setColor(0xffff5a5f);
		markPaint.setStrokeWidth(2 * density);
		textPaint.setColor(0xff666666);
		textPaint.setTextSize(12 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<?> values) {
		data.clear();
		data.addAll(values);
		current = 0;
		offset = 0;
		invalidate();
	}

	public void setScrollingListener(OnWheelScrollListener listener) {
		this.scrollingListener = listener;
	}

	/**
	 * Marks entry index, and keeps the mark at or below entry maxValue from now on. The listener
	 * is not told.
	 */
	public void setValue(int index, int maxValue) {
		maxIndex = maxValue;
		current = clamp(index);
		offset = 0;
		invalidate();
	}

	public int getCurrentIndex() {
		return current;
	}

	public Object getValue() {
		return data.isEmpty() ? null : data.get(current);
	}

	private int clamp(int index) {
		int last = Math.min(data.size() - 1, maxIndex);
		if (index > last) {
			index = last;
		}
		return index < 0 ? 0 : index;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (data.isEmpty()) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				getParent().requestDisallowInterceptTouchEvent(true);
				if (scrollingListener != null) {
					scrollingListener.onScrollingStarted(this);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				// Dragging left brings higher values under the mark.
				offset += lastX - event.getX();
				lastX = event.getX();
				int steps = (int) (offset / spacing);
				if (steps != 0) {
					offset -= steps * spacing;
					moveTo(current + steps);
				}
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (Math.abs(offset) >= spacing / 2) {
					moveTo(current + (offset > 0 ? 1 : -1));
				}
				offset = 0;
				invalidate();
				if (scrollingListener != null) {
					scrollingListener.onScrollingFinished(this);
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	private void moveTo(int index) {
		int next = clamp(index);
		if (next == current) {
			// At either end the drag goes no further.
			offset = 0;
			return;
		}
		Object old = data.get(current);
		current = next;
		if (scrollingListener != null) {
			scrollingListener.onChanged(this, old, data.get(current));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f;
		float h = getHeight();
		float textY = h - textPaint.getTextSize() / 2;
		int half = (int) (centerX / spacing) + 1;
		for (int i = current - half; i <= current + half; i++) {
			if (i < 0 || i >= data.size()) {
				continue;
			}
			float x = centerX + (i - current) * spacing - offset;
			boolean longTick = i % 10 == 0;
			canvas.drawLine(x, 0, x, h * (longTick ? 0.45f : 0.25f), tickPaint);
			if (longTick) {
				canvas.drawText(String.valueOf(data.get(i)), x, textY, textPaint);
			}
		}
		canvas.drawLine(centerX, 0, centerX, h * 0.6f, markPaint);
	}

	public interface OnWheelScrollListener {
		void onChanged(RulerWheel wheel, Object oldValue, Object newValue);

		void onScrollingStarted(RulerWheel wheel);

		void onScrollingFinished(RulerWheel wheel);
	}
}
