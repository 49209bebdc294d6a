/*
 * Scales the handler's transforms from touch input in one of three ways: a vertical span while the
 * touch state is tracking, a rotation angle when rotation is on, or a pinch. A pinch sets an
 * absolute scale, while the other two apply a relative step. Relative steps go through applyScale,
 * which with keepScale makes scales near 1 sticky by holding small steps in currentScale until
 * they add up past the tolerance. currentScale is reset to 1 on each touch down, so leftovers from
 * one gesture don't carry into the next.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.elrovio.puzzle.patchedworld.codingUtil.TouchHandler.TouchState;

public class ScaleGestureHandler extends GestureHandler {
    private static final String TAG4 = ScaleGestureHandler.class.getSimpleName();
    /**
     * The scale step per pixel of span, so a span of 200 pixels gives a factor of 1.2.
     */
    private static final float DEFAULT_SENSITIVITY = 1 / 1000f;
    /** sensitivity for scale operations */
    private float sensitivity = DEFAULT_SENSITIVITY;
    /** tolerance of scale operations */
    private float tolerance = 0.005f;
    /** try to keep unit scale or not */
    private boolean keepScale = false;
    /** cumulated scaling value */
    private float currentScale = 1.0f;

    public ScaleGestureHandler() {
        this(null, DEFAULT_SENSITIVITY);
    }

    public ScaleGestureHandler(final float sensitivity) {
        this(null, sensitivity);
    }

    public ScaleGestureHandler(@Nullable final View view) {
        this(view, DEFAULT_SENSITIVITY);
    }

    public ScaleGestureHandler(@Nullable final View view, final float sensitivity) {
        super(view);
        this.sensitivity = sensitivity;
    }

    /**
     * 设置缩放容差
     */
    public ScaleGestureHandler setTolerance(final float tolerance) {
        if (tolerance > 0)
            this.tolerance = tolerance;
        return this;
    }

    /**
     * 设置是否保持当前的缩放比例
     */
    public ScaleGestureHandler setKeepScale(final boolean keepScale) {
        this.keepScale = keepScale;
        return this;
    }

    /**
     * 设置缩放灵敏度
     */
    public ScaleGestureHandler setSensitivity(final float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    /**
     * 缩放的时候是否接近1
     */
    private boolean isNearUnitScale(final float scale) {
        // The near-unit band is twice the tolerance: with 0.005, scales between 0.99 and 1.01
        // count as near unit.
        return (Math.abs(scale - 1.0f) < tolerance * 2.0f);
    }

    /**
     * 将每个MatrixTransform设置为指定的缩放比例
     */
    private void scaleAllTargets(final float scale) {
        for(final MatrixTransform item: items) {
            item.setScale(scale);
        }
    }

    /**
     * apply specific scale diff to all items with considering keepScale/tolerance parameters
     */
    private void applyScale(final float scale) {
        // scaled ends up holding the near-unit result of the last item that was in range, and that
        // value alone decides whether this step is accumulated.
        boolean scaled = false, clearScale = false;
        for(final MatrixTransform item: items) {
            // 获取MatrixTransform当前的缩放比例
            final float currentScale = MatrixUtils.getScale(item.matrix);
            if (item.isInScaleRange(scale)) {
                // 判断当前的MatrixTransform的值是否接近1
                final boolean nearUnitScale = isNearUnitScale(currentScale);
                scaled = nearUnitScale;
                if (keepScale) {
                    if (nearUnitScale) {
                        // when a target is near unit scaling, try to get back to unit scale
                        if (Math.abs(this.currentScale - 1.0f) > tolerance) {
                            item.scaleBy(this.currentScale);
                            clearScale = true;
                        }
                    } else {
                        // 不接近1的值
                        final float newScale = currentScale * scale;
                        final float diff = newScale - 1.0f;
                        // A step that would leave the item just under 1 scales it by the
                        // reciprocal of its current scale instead. Example: at 1.02 times 0.978
                        // the product is about 0.9976, which is inside the tolerance, so the item
                        // is scaled by 1/1.02.
                        if ((diff < 0.0f) && (-diff <= tolerance)) {
                            // try not to move out of unit scaling
                            item.scaleBy(1.0f / currentScale);
                        } else {
                            item.scaleBy(scale);
                        }
                    }
                } else {
                    item.scaleBy(scale);
                }
            }
        }
        if (clearScale) {
            this.currentScale = 1.0f;
        } else if (scaled) {
            // accumulate the diff scale value when the target is already near unit scaling
            this.currentScale *= scale;
        }
    }

    @Override
    protected void notifyTouchDown(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        // 重置中间缩放比例，按下以后为1
        currentScale = 1.0f;
        super.notifyTouchDown(ev, state);
    }

    /**
     * 是否可以缩放
     */
    @Override
    protected boolean canHandle(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        // Accepts a tracked touch that has moved, or a started pinch when scaling is enabled.
        return (state.isTracking() && state.isMoved()) || (scaleEnabled && state.isScaleStarted());
    }

    @Override
    protected boolean onTouchDown(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        // 重置中间缩放比例，按下以后为1
        currentScale = 1.0f;
        return super.onTouchDown(ev, state);
    }

    /**
     * 移动的时候触发
     */
    @Override
    protected boolean onTouchMove(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        boolean result = super.onTouchMove(ev, state);
        // 代表可以进行缩放
        if (canHandle(ev, state)) {
            if (state.isTracking()) {
                // 双指移动的跨度
                final float spanY = state.getSpanY();
                if (spanY != 0) {
                    // 距离*比率
                    float dy = spanY * sensitivity;
                    // Very large steps are cut by ten: a span of 1500 gives 1.5, then 0.15, so the
                    // factor is 1.15.
                    if (Math.abs(dy) > 1f) {
                        dy /= 10f;
                    }
                    // is it ok that without tolerance for grid lines auto scaling...?
                    applyScale(1.0f + dy);
                    result = true;
                }
            } else if (scaleEnabled) {
                // Only events whose first pointer is the active pointer may drive the rotation or
                // pinch branches.
                if (ev.getPointerId(0) != activePointerId) {
                    return result;
                }
                if (this.rotateEnabled) {
                    final float angle = state.getRotateAngle();
                    if (angle != 0) {
                        float dy = angle * sensitivity;
                        if (Math.abs(dy) > 1f) {
                            dy /= 1f;
                        }
                        applyScale(1f + dy);
                        result = true;
                    }
                } else {
                    final float _scale = state.getScale();
                    final float delta = state.getScaleDelta();
                    if (_scale != delta) {
                        // A pinch sets every target to getScale divided by getScaleDelta through
                        // setScale, bypassing keepScale, tolerance and isInScaleRange.
                        scaleAllTargets(_scale / delta);
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Pointer按下的时候触发
     */
    @Override
    protected void onPointerDown(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        super.onPointerDown(ev, state);
    }

    /**
     * Pointer离开的时候触发
     */
    @Override
    protected void onPointerUp(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        super.onPointerUp(ev, state);
    }

}
