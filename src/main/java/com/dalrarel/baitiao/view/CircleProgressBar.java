/*
 * Draws a full background ring and, on top of it, an arc whose sweep is the progress share of 360
 * degrees, starting at the top. setProgress stores the clamped value in a volatile field and asks
 * for a redraw with postInvalidate, so onDraw on the UI thread reads the latest value.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100). setProgress may be called
 * from any thread.
 */
public class CircleProgressBar extends View {

	private static final int MAX = 100;

	private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private volatile int progress;

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float stroke = 8 * getResources().getDisplayMetrics().density;
		backPaint.setStyle(Paint.Style.STROKE);
		backPaint.setStrokeWidth(stroke);
		backPaint.setColor(0xffeeeeee);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(stroke);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setColor(0xffe8505b);
	}

	public void setProgress(int progress) {
		// Values outside 0..MAX are clamped; for example, 130 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(MAX, progress));
		postInvalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The oval is inset by half the stroke width so the stroke stays inside the centred
		// square; e.g. in a 200x100 view with a 16 px stroke, size is 100 and the oval runs from
		// 58,8 to 142,92.
		float half = backPaint.getStrokeWidth() / 2;
		float size = Math.min(getWidth(), getHeight());
		float left = (getWidth() - size) / 2 + half;
		float top = (getHeight() - size) / 2 + half;
		oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
		canvas.drawArc(oval, 0, 360, false, backPaint);
		// -90 degrees is the top of the circle, so progress 25 gives a 90 degree sweep that ends
		// at the right.
		canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
	}
}
