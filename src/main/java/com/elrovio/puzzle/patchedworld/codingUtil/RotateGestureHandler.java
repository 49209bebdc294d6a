/*
 * Rotates every item by angle changes read from TouchState, converted from radians to degrees. In
 * tracking multi-touch mode it uses the change since the previous event. In drag mode it uses the
 * per-event delta when rotateEnabled is set, and otherwise the offset from the angle at gesture
 * start, through rotateWithSnap. With snapping on, rotateAndVibrate holds items on an axis until
 * the rotation accumulated in accumulatedAngle exceeds snapAngle, and it vibrates when it snaps an
 * item to an axis. Touch down resets the accumulated angle.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.context.AppContext;

public class RotateGestureHandler
		extends GestureHandler {

	private static final String TAG3 = RotateGestureHandler.class.getSimpleName();

	/**
	 * Snap tolerance in degrees. setSnapAngle only accepts values strictly between 0 and 45.
	 */
	private float snapAngle = 3f;
	private boolean snapEnabled = false;
	/**
	 * Degrees collected while items sit on an axis. It is cleared on touch down and after the held
	 * rotation is released.
	 */
	private float accumulatedAngle = 0f;

	public RotateGestureHandler() {
		super();
	}

	public RotateGestureHandler(@Nullable final View view) {
		super(view);
	}

	@Override
	protected void notifyTouchDown(@NonNull MotionEvent event, @NonNull TouchHandler.TouchState state) {
		accumulatedAngle = 0;
		super.notifyTouchDown(event, state);
	}

	@Override protected boolean canHandle(@NonNull final MotionEvent event, @NonNull final TouchHandler.TouchState state) {
		// && binds tighter than ||, so this reads (tracking and multi-touch) or (drag enabled and
		// scale started).
		return state.isTracking() && state.isMultiTouch()
				|| (dragEnabled ? state.isScaleStarted() : false);
	}

	@Override protected boolean onTouchDown(@NonNull final MotionEvent event, @NonNull final TouchHandler.TouchState state) {
		accumulatedAngle = 0;

		return super.onTouchDown(event, state);
	}

	@Override protected boolean onTouchMove(@NonNull final MotionEvent event, @NonNull final TouchHandler.TouchState state) {
		// The base class runs first so that any snapshot restore and the children's moves happen
		// before this rotation is applied.
		boolean isHandled = super.onTouchMove(event, state);
		if (canHandle(event, state)) {
			if (state.isTracking()) {
				float deltaAngle = (float) Math.toDegrees(state.getNegativePrevAngle());
				final boolean apply = deltaAngle != 0;
				if (apply) {
					rotateAndVibrate(deltaAngle);
				}
				return apply || isHandled;

			} else if (dragEnabled) {
				if (event.getPointerId(0) == activePointerId) {
					if (rotateEnabled) {
						// The handler returns false without rotating when getScale() is below a
						// fifth of getScaleDelta(), even if a child consumed the move.
						float noiseThreshold = state.getScaleDelta() / 5;
						if (state.getScale() < noiseThreshold) {
							return false;
						}
						float value = (float) Math.toDegrees(state.getNegativeAngleDelta());
						final boolean apply = value != 0;
						if (apply) {
							rotateAndVibrate(value);
						}
						return apply || isHandled;

					} else {
						float angleDelta = (float) Math.toDegrees(state.getRotateDelta());
						float startAngle = (float) Math.toDegrees(state.getRotateStartValue());
						final boolean apply = angleDelta != startAngle;
						if (apply) {
							// The rotation is the difference between the start angle and the
							// current value, not a per-event increment.
							rotateWithSnap(startAngle - angleDelta);
						}
						return apply || isHandled;
					}
				}
				return isHandled;
			}
		}
		return false;
	}

	@Override
	protected void onPointerDown(@NonNull MotionEvent event, @NonNull TouchHandler.TouchState state) {
		super.onPointerDown(event, state);
	}

	@Override
	protected void onPointerUp(@NonNull MotionEvent event, @NonNull TouchHandler.TouchState state) {
		super.onPointerUp(event, state);
	}

	private void rotateWithSnap(float angleDelta) {
		for (MatrixTransform item : items) {
			Matrix matrix = item.matrix;
			MatrixTransform.ZoomState position = item.target;
			if (snapEnabled) {
				float currRot = MatrixUtils.getRotation(matrix);
				boolean cardinal = MatrixUtils.isAxisAligned(currRot);
				// An item already on an axis moves only if this step exceeds snapAngle. With
				// snapAngle 3, a step of 2 from 0 degrees is ignored.
				boolean shouldRotate = !cardinal || Math.abs(angleDelta) > snapAngle;
				float angleToNearestAxis = MatrixUtils.nearestAxisAngle(currRot + angleDelta);
				boolean canSnap = Math.abs(angleToNearestAxis) <= snapAngle;
				if (shouldRotate) {
					item.rotate(canSnap ? (angleToNearestAxis + angleDelta) : angleDelta);
				}
			} else {
				item.rotate(angleDelta);
			}
		}
	}

	private void rotateAndVibrate(float angleDelta) {
		boolean shouldRotate = false;
		boolean currentlyCardinal = false;
		// shouldRotate and currentlyCardinal are shared across the loop, so the last item checked
		// decides whether the angle accumulates.
		for (MatrixTransform item : items) {
			if (snapEnabled) {
				final float angle1 = MatrixUtils.getRotation(item.matrix);
				/*@Description 判断是否处于坐标轴附近*/
				currentlyCardinal = MatrixUtils.isAxisAligned(angle1);
				if (currentlyCardinal) {
					//累加的角度超过吸附角度后才离开坐标轴
					if (Math.abs(accumulatedAngle) > snapAngle) {
						shouldRotate = true;
						item.rotate(accumulatedAngle);
					}
					continue;
				} else {
					float angle = (angle1 + angleDelta);
					float angleToNearestAxis = MatrixUtils.nearestAxisAngle(angle);
					if (Math.abs(angleToNearestAxis) <= snapAngle) {
						item.rotate(angleToNearestAxis + angleDelta);
						((Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
					} else {
						item.rotate(angleDelta);
					}
				}
			} else {
				item.rotate(angleDelta);
			}
		}

		if (shouldRotate) {
			accumulatedAngle = 0;
		} else {
			if (currentlyCardinal) {
				accumulatedAngle += angleDelta;
			}
		}
	}

	public RotateGestureHandler setSnapAngle(float value) {
		// Out-of-range values are ignored silently, and the previous angle is kept.
		if (value > 0 && value < 45) {
			snapAngle = value;
		}
		return this;
	}

	public RotateGestureHandler setSnapEnabled(boolean value) {
		snapEnabled = value;
		return this;
	}
}
