/*
 * Wraps int values for the animation base class. Values come in as any Number and are cut down
 * with intValue(), then passed to GeometryUtils.lerpInt or returned boxed.
 */
package com.elrovio.util.animation;

import androidx.annotation.NonNull;

import com.elrovio.util.common.GeometryUtils;
import com.res.ANRTrace;

/**
 * Evaluate int animation
 */
public final class IntEvaluator extends AnimatedValue {

	public IntEvaluator(int initialValue) {
		super(initialValue);
	}

	@Override
	public Object interpolate(Object currentValue, Object targetValue, float t) {
		ANRTrace.e(33794);
		// Casting to Number rather than Integer also accepts Long, Float or Double. intValue()
		// truncates them, so 2.9f becomes 2. A null value throws NullPointerException.
		Integer v = interpolateInt(((Number) currentValue).intValue(), ((Number) targetValue).intValue(), t);
		ANRTrace.a(33794);
		return v;
	}

	@Override
	public Object mapValue(Object value) {
		ANRTrace.e(33792);
		// The returned Integer is a new boxing of the primitive, so no caller shares state with
		// the input.
		Integer v = copy(((Number) value).intValue());
		ANRTrace.a(33792);
		return v;
	}

	@NonNull
	public Integer copy(int value) {
		ANRTrace.e(33791);
		int v = value;
		ANRTrace.a(33791);
		return v;
	}

	@NonNull
	public Integer interpolateInt(int value1, int value2, float t) {
		ANRTrace.e(33793);
		int v = GeometryUtils.lerpInt(value1, value2, t);
		ANRTrace.a(33793);
		return v;
	}
}
