/*
 * Animates Rect values for the animation base class. The constructor and mapValue hand out fresh
 * copies. interpolateRect moves each edge of the current rect toward the target through
 * GeometryUtils.lerpInt and writes the result back into that same rect.
 */
package com.elrovio.util.animation;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.elrovio.util.common.GeometryUtils;
import com.res.ANRTrace;

/**
 * Evaluate AnimatedValue that manipulate rect
 */
public final class RectEvaluator extends AnimatedValue {

	/**
	 * A copy of the given rect is handed to the base as the start value.
	 */
	public RectEvaluator(@NonNull Rect rect) {
		// Copying keeps later edits to the caller's rect from changing the start value.
		super(new Rect(rect));
	}

	@Override
	public Object interpolate(Object currentValue, Object targetValue, float t) {
		ANRTrace.e(13698);
		Rect rect = interpolateRect((Rect) currentValue, (Rect) targetValue, t);
		ANRTrace.a(13698);
		return rect;
	}

	@Override
	public Object mapValue(Object value) {
		ANRTrace.e(13696);
		// A value that is not a Rect throws ClassCastException here.
		Rect rect = copy((Rect) value);
		ANRTrace.a(13696);
		return rect;
	}

	@NonNull
	public Rect copy(@NonNull Rect value) {
		ANRTrace.e(13695);
		Rect rect = new Rect(value);
		ANRTrace.a(13695);
		return rect;
	}

	@NonNull
	public Rect interpolateRect(@NonNull Rect currentValue, @NonNull Rect targetValue, float t) {
		ANRTrace.e(13697);
		// The current rect is changed in place and then returned, so anyone holding it sees the
		// new edges. Each edge reads only its own field, so the four lines can run in any order.
		currentValue.left = GeometryUtils.lerpInt(currentValue.left, targetValue.left, t);
		currentValue.top = GeometryUtils.lerpInt(currentValue.top, targetValue.top, t);
		currentValue.right = GeometryUtils.lerpInt(currentValue.right, targetValue.right, t);
		currentValue.bottom = GeometryUtils.lerpInt(currentValue.bottom, targetValue.bottom, t);
		Rect rect = currentValue;
		ANRTrace.a(13697);
		return rect;
	}
}
