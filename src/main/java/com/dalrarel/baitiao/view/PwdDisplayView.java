/*
 * Holds up to six typed digits as a stack. count is the next free slot: addPassword pushes a
 * digit, deletePassword pops one, and resetPassword empties the stack. onDraw splits the width
 * into six equal cells inside a border with dividers and draws one dot in each of the first count
 * cells, so the digits themselves never appear.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes for a six-digit pay password. Typed digits are kept here and shown as dots.
 */
public class PwdDisplayView extends View {

	private static final int LENGTH = 6;

	private final String[] password = new String[LENGTH];
	/**
	 * Number of digits typed; slots 0..count-1 hold them and every slot from count on is null.
	 */
	private int count;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PwdDisplayView(Context context) {
		this(context, null);
	}

	public PwdDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		borderPaint.setColor(0xffcccccc);
		dotPaint.setColor(0xff333333);
	}

	/**
	 * Adds one digit; ignored once all six are typed.
	 */
	public void addPassword(String digit) {
		if (count < LENGTH) {
			password[count++] = digit;
			invalidate();
		}
	}

	/**
	 * Removes the last digit typed, if any.
	 */
	public void deletePassword() {
		if (count > 0) {
			password[--count] = null;
			invalidate();
		}
	}

	public void resetPassword() {
		for (int i = 0; i < LENGTH; i++) {
			password[i] = null;
		}
		count = 0;
		invalidate();
	}

	public boolean hasFullPassword() {
		return count == LENGTH;
	}

	/**
	 * The digits typed so far, in order.
	 */
	public String[] getPassword() {
		// Returns a new array holding only the typed part, so it is shorter while fewer than six
		// digits are typed, and writing into it leaves the stored digits unchanged.
		String[] typed = new String[count];
		System.arraycopy(password, 0, typed, 0, count);
		return typed;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = (float) getWidth() / LENGTH;
		float h = getHeight();
		float half = borderPaint.getStrokeWidth() / 2;
		// The border is inset by half its stroke so it is not clipped at the view's edges.
		canvas.drawRect(half, half, getWidth() - half, h - half, borderPaint);
		for (int i = 1; i < LENGTH; i++) {
			canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
		}
		// The dot radius is an eighth of the smaller of cell width and height; e.g. a 600x80 view
		// has 100 px cells, so the radius is 10 and the first dot is centred at 50,40.
		float radius = Math.min(cell, h) / 8;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(cell * i + cell / 2, h / 2, radius, dotPaint);
		}
	}
}
