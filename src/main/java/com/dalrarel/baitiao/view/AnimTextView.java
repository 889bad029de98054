package com.dalrarel.baitiao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts a number up (or down) to its new value instead of jumping to it.
 * Values that are not numbers are shown as they are.
 */
public class AnimTextView extends TextView {

	private static final long DURATION = 1000;

	private ValueAnimator animator;

	public AnimTextView(Context context) {
		super(context);
	}

	public AnimTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Counts from the number in from to the number in to, e.g. ("0", "5000.00") runs 0.00 ...
	 * 5000.00. The decimals shown are those of to.
	 */
	public void setText(String from, String to) {
		double start = parse(from);
		double end = parse(to);
		if (Double.isNaN(start) || Double.isNaN(end)) {
			stop();
			setText(to);
			return;
		}
		run(start, end, decimals(to));
	}

	/**
	 * Shows value, counting to it from the number shown now when animate is true.
	 */
	public void setText(String value, boolean animate) {
		double end = parse(value);
		if (!animate || Double.isNaN(end)) {
			stop();
			setText(value);
			return;
		}
		double start = parse(getText().toString());
		run(Double.isNaN(start) ? 0 : start, end, decimals(value));
	}

	private void run(double start, final double end, final int decimals) {
		stop();
		final String format = "%." + decimals + "f";
		animator = ValueAnimator.ofFloat((float) start, (float) end);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float v = (Float) animation.getAnimatedValue();
				// The last frame shows the exact target, not the float approximation.
				double shown = animation.getAnimatedFraction() >= 1f ? end : v;
				setText(String.format(format, shown));
			}
		});
		animator.start();
	}

	private void stop() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	private static double parse(String s) {
		if (s == null) {
			return Double.NaN;
		}
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	private static int decimals(String s) {
		String t = s.trim();
		int dot = t.indexOf('.');
		return dot < 0 ? 0 : t.length() - dot - 1;
	}

	@Override
	protected void onDetachedFromWindow() {
		stop();
		super.onDetachedFromWindow();
	}
}
