/*
 * Pans every transform by the pointer's movement, scaled by each target's scale and mapped into
 * content coordinates. canHandle decides when panning runs. In vertical mode it runs once the
 * pointer has moved; otherwise it runs once a scale gesture has started while there are too few
 * samples. In both modes no touch may be active and drag and scale must be off.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.elrovio.puzzle.patchedworld.codingUtil.TouchHandler.TouchState;

public class TranslateGestureHandler extends GestureHandler {
    private static final String TAG5 = TranslateGestureHandler.class.getSimpleName();
    /**
     * When true, panning follows plain movement instead of a started scale gesture.
     */
    private boolean vertical = false;

    public TranslateGestureHandler() {
        this(null, false);
    }

    public TranslateGestureHandler(@Nullable final View view) {
        this(view, false);
    }

    public TranslateGestureHandler(final boolean vertical) {
        this(null, vertical);
    }

    public TranslateGestureHandler(@Nullable final View view, final boolean vertical) {
        super(view);
        this.vertical = vertical;
    }

    @Override
    protected void notifyTouchDown(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        super.notifyTouchDown(ev, state);
    }

    /**
     * 处理 pointer 移动的条件
     */
    @Override
    protected boolean canHandle(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        // vertical chooses which condition arms panning, and the hasEnoughSamples check applies
        // only when vertical is false.
        return !state.isTouchActive()
                && !dragEnabled
                && !scaleEnabled
                && (vertical || !state.hasEnoughSamples())
                && ((vertical && state.isMoved()) || (!vertical && state.isScaleStarted()));
    }

    @Override
    protected boolean onTouchDown(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        return super.onTouchDown(ev, state);
    }

    /**
     * 移动的时候计算移动跨度和位置
     */
    @Override
    protected boolean onTouchMove(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        boolean result = super.onTouchMove(ev, state);
        if (canHandle(ev, state)) {
            // 获取上一个事件分发方法的按下和此次事件分发的x和y的偏移
            final float dx = state.getDeltaX();
            final float dy = state.getDeltaY();
            if (dx != 0 || dy != 0) {
                for(final MatrixTransform item: items) {
                    final float[] diff = new float[2];
                    // The delta is multiplied by the target's scale before mapping: at scale 2, a
                    // 10 pixel move passes 20.
                    item.target.mapTranslationToContent(item.target.getScale() * dx, item.target.getScale() * dy, diff);
                    item.translateBy(diff[0], diff[1]);
                }
            }
            // Reports the event as handled when any movement was applied, or when the base class
            // already handled it.
            result = (dx != 0) || (dy != 0) || result;
        }
        return result;
    }

    @Override
    protected void onPointerDown(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        super.onPointerDown(ev, state);
    }

    @Override
    protected void onPointerUp(@NonNull final MotionEvent ev, @NonNull final TouchState state) {
        super.onPointerUp(ev, state);
    }

}
