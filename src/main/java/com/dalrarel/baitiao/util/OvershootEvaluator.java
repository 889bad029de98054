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
	public Float computeOvershoot(float paramFloat1, float paramFloat2,
			float paramFloat3, float paramFloat4) {
		// 2.70158F is s+1 for s = 1.70158. t runs from -1, which gives the start value, to 0,
		// which gives start plus change.
		float t = paramFloat1 / paramFloat4 - 1.0F;
		return Float
				.valueOf(((t * 2.70158F + 1.70158F) * (t * t) + 1.0F)
						* paramFloat3
						+ paramFloat2);
	}

	public Float interpolate(float paramFloat, Float paramFloat1,
			Float paramFloat2) {
		// The fraction cancels out, so the ratio is just paramFloat. It must be set nonzero first,
		// because 0/0 gives NaN. Example: 0.5 from 0 to 100 gives about 108.8.
		return computeOvershoot(this.fraction * paramFloat,
				paramFloat1.floatValue(),
				paramFloat2.floatValue() - paramFloat1.floatValue(),
				this.fraction);
	}

	public void setFraction(float paramFloat) {
		this.fraction = paramFloat;
	}

	@Override
	public Object evaluate(float paramFloat, Object paramObject1,
			Object paramObject2) {

		return interpolate(paramFloat, (Float) paramObject1,
				(Float) paramObject2);
	}
}
