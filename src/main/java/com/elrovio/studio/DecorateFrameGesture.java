/*
 * Turns a drag on a frame handle into a scale factor and rotation angle about the centre of the
 * focused frame. Each call to `onMove` or `onTouchUp` rebuilds the pivot: the frame's
 * canvas-bounds centre, mapped through the focus draw matrix when present and then through the
 * attached layer's position and rotate matrices. `onMove` records a baseline (touch point and its
 * distance to the pivot). Each later `onTouchUp` compares the new touch with that baseline,
 * reports the change to the callback, and makes the new touch the baseline.
 */
package com.elrovio.studio;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.studio.text.FocusBoxHandler;
import com.elrovio.util.common.GeometryUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 图画图标手势
 */
public final class DecorateFrameGesture extends CircleTextMarker {
    @NonNull
    private final FocusBoxHandler decorateFrame;
    /**
     * Distance from the screen-space pivot to the previous touch; zero makes the next scale fall
     * back to 1.
     */
    private float lastDistance;
    private float lastX, lastY;
    /**
     * Ends in screen space after all three matrices; used only for distance and angle.
     */
    private final float[] framePoint = new float[2];
    /**
     * Pivot after the focus draw matrix only, before the layer matrices; this is the point handed
     * to the callback.
     */
    private final float[] focusPoint = new float[2];
    @Nullable
    private Function4<? super Float, ? super Float, ? super Float, ? super Float, Unit> transformCallback;

    public DecorateFrameGesture(@NonNull FocusBoxHandler boxHandler, int type, @NonNull String iconFontString) {
        super(type, iconFontString);
        decorateFrame = boxHandler;
    }

    @Override
    public void onMove(float x, float y) {
        framePoint[0] = decorateFrame.getCanvasBounds().centerX();
        framePoint[1] = decorateFrame.getCanvasBounds().centerY();
        FocusLayerInfo focusInfo = decorateFrame.getFocusInfo();
        if (focusInfo != null) {
            MatrixBox origin = focusInfo.getDrawMatrixBox();
            if (origin != null) {
                Matrix matrix = origin.getMatrix();
                if (matrix != null) {
                    // If the focus info, its draw box or its matrix is null, the centre stays in
                    // canvas-bounds coordinates.
                    matrix.mapPoints(framePoint);
                }
            }
        }
        focusPoint[0] = framePoint[0];
        focusPoint[1] = framePoint[1];
        decorateFrame.getAttachLayer().getPositionBox().getMatrix().mapPoints(framePoint);
        decorateFrame.getAttachLayer().getRotateBox().getMatrix().mapPoints(framePoint);
        lastX = x;
        lastY = y;
        lastDistance = GeometryUtils.getDistance(framePoint[0], framePoint[1], x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        framePoint[0] = decorateFrame.getCanvasBounds().centerX();
        framePoint[1] = decorateFrame.getCanvasBounds().centerY();
        FocusLayerInfo focusInfo = decorateFrame.getFocusInfo();
        if (focusInfo != null) {
            MatrixBox origin = focusInfo.getDrawMatrixBox();
            if (origin != null) {
                Matrix matrix = origin.getMatrix();
                if (matrix != null) {
                    matrix.mapPoints(framePoint);
                }
            }
        }
        focusPoint[0] = framePoint[0];
        focusPoint[1] = framePoint[1];
        // Position matrix first, then rotate matrix, as in `onMove`, so both ends of the
        // comparison share one space.
        decorateFrame.getAttachLayer().getPositionBox().getMatrix().mapPoints(framePoint);
        decorateFrame.getAttachLayer().getRotateBox().getMatrix().mapPoints(framePoint);
        float dis = GeometryUtils.getDistance(framePoint[0], framePoint[1], x, y);
        // Ratio of the new distance to the baseline, e.g. 150 / 100 gives 1.5; a zero baseline
        // yields 1 rather than dividing by zero.
        float scale = (lastDistance == 0f) ? 1f : dis / lastDistance;
        float rotate = GeometryUtils.computeSignedAngle(lastX, lastY, x, y, framePoint[0], framePoint[1]);
        if (transformCallback != null) {
            // Arguments are scale, signed angle, focus x, focus y, in that order.
            transformCallback.invoke(scale, rotate, focusPoint[0], focusPoint[1]);
        }
        // Resetting the baseline makes each call report the change since the previous call, not
        // since `onMove`.
        lastX = x;
        lastY = y;
        lastDistance = dis;
    }

    @Nullable
    public final Function4<Float, Float, Float, Float, Unit> getTransformCallback() {
        // Unchecked cast from the wildcard-typed field to the exact `Float` parameter types.
        return (Function4) transformCallback;
    }

    public final void setTransformCallback(@Nullable Function4<? super Float, ? super Float, ? super Float, ? super Float, Unit> transformCallback) {
        this.transformCallback = transformCallback;
    }

    @NonNull
    public final FocusBoxHandler getDecorateFrame() {
        return decorateFrame;
    }
}
