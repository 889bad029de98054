package com.dalrarel.baitiao.util;

import android.animation.TypeEvaluator;

/**
 * 动画估值器
 */
public class OvershootEvaluator implements TypeEvaluator {
	private final float tension;
	float fraction;

	public OvershootEvaluator() {
		super();
		tension = 1.70158F;
		fraction = 0;
	}

	// 回弹缓出：((s+1)t + s)t² + 1，t = 当前/总长 - 1
	public Float computeOvershoot(float current, float start,
			float change, float total) {
		// 2.70158F is s+1 for s = 1.70158. t runs from -1, which gives the start value, to 0,
		// which gives start plus change.
		float t = current / total - 1.0F;
		return Float
				.valueOf(((t * 2.70158F + 1.70158F) * (t * t) + 1.0F)
						* change
						+ start);
	}

	public Float interpolate(float progress, Float startValue,
			Float endValue) {
		// The fraction cancels out, so the ratio is just progress. It must be set nonzero first,
		// because 0/0 gives NaN. Example: 0.5 from 0 to 100 gives about 108.8.
		return computeOvershoot(this.fraction * progress,
				startValue.floatValue(),
				endValue.floatValue() - startValue.floatValue(),
				this.fraction);
	}

	public void setFraction(float fraction) {
		this.fraction = fraction;
	}

	@Override
	public Object evaluate(float progress, Object startValue,
			Object endValue) {

		return interpolate(progress, (Float) startValue,
				(Float) endValue);
	}
}
