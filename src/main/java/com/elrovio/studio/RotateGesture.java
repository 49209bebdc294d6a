/*
 * Turns a drag on a focus box handle into rotation steps about the centre of the box's canvas
 * bounds. onMove records the touch point. Each onTouchUp recomputes the centre, measures the
 * signed angle from the recorded touch to the new one about that centre, and passes the angle and
 * the centre to rotateListener2. The recorded touch is updated after every call, so successive
 * calls report incremental angles, not a running total.
 */
package com.elrovio.studio;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.studio.text.FocusBoxHandler;
import com.elrovio.util.common.GeometryUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * 旋转手势
 */
public final class RotateGesture extends FrameHandle {
    @NonNull
    private final FocusBoxHandler decorateFrame;
    @Nullable
    private Function3<? super Float, ? super Float, ? super Float, Unit> rotateListener2;
    private float lastX;
    private float lastY;
    /**
     * Reused scratch arrays. centerPoints ends up mapped through all three matrices and is the
     * pivot for the angle; mappedPoints keeps the centre after only the focus draw matrix.
     */
    private final float[] centerPoints = new float[2];
    private final float[] mappedPoints = new float[2];

    @Override
    public void onMove(float x, float y) {
        ANRTrace.e(16653);
        float[] center = this.centerPoints;
        center[0] = this.decorateFrame.getCanvasBounds().centerX();
        center[1] = this.decorateFrame.getCanvasBounds().centerY();
        FocusLayerInfo focusInfo = this.decorateFrame.getFocusInfo();
        if (focusInfo != null) {
            MatrixBox drawMatrixBox = focusInfo.getDrawMatrixBox();
            if (drawMatrixBox != null) {
                Matrix matrix = drawMatrixBox.getMatrix();
                if (matrix != null) {
                    matrix.mapPoints(center);
                }
            }
        }

        float[] mapped = this.mappedPoints;
        mapped[0] = center[0];
        mapped[1] = center[1];
        this.decorateFrame.getAttachLayer().getInnerMatrixBox().getMatrix().mapPoints(center);
        this.decorateFrame.getAttachLayer().getOuterMatrixBox().getMatrix().mapPoints(center);
        // Sets the reference touch point for the first angle measured in onTouchUp.
        this.lastX = x;
        this.lastY = y;
        ANRTrace.a(16653);
    }

    @Override
    public void onTouchUp(float x, float y) {
        ANRTrace.e(16654);
        float[] center = this.centerPoints;
        center[0] = this.decorateFrame.getCanvasBounds().centerX();
        center[1] = this.decorateFrame.getCanvasBounds().centerY();
        // The focus draw matrix is optional: without focus info, a draw matrix box or a matrix,
        // the centre stays in canvas-bounds coordinates.
        FocusLayerInfo focusInfo = this.decorateFrame.getFocusInfo();
        if (focusInfo != null) {
            MatrixBox drawMatrixBox = focusInfo.getDrawMatrixBox();
            if (drawMatrixBox != null) {
                Matrix matrix = drawMatrixBox.getMatrix();
                if (matrix != null) {
                    matrix.mapPoints(center);
                }
            }
        }

        // Copied before the layer matrices run, because mapPoints writes in place; the listener
        // receives this draw-space centre, while the angle uses the fully mapped one.
        float[] mapped = this.mappedPoints;
        mapped[0] = center[0];
        mapped[1] = center[1];
        // Inner before outer: matrix composition depends on order, so swapping these two calls
        // would move the pivot whenever both matrices carry rotation or scale.
        this.decorateFrame.getAttachLayer().getInnerMatrixBox().getMatrix().mapPoints(center);
        this.decorateFrame.getAttachLayer().getOuterMatrixBox().getMatrix().mapPoints(center);
        // x and y must be in the same coordinate space as the fully mapped centre for this angle
        // to be meaningful.
        float angle = GeometryUtils.computeSignedAngle(this.lastX, this.lastY, x, y, this.centerPoints[0], this.centerPoints[1]);
        Function3<? super Float, ? super Float, ? super Float, Unit> listener = this.rotateListener2;
        if (listener != null) {
            listener.invoke(angle, this.mappedPoints[0], this.mappedPoints[1]);
        }

        // Advancing the reference point makes the next call measure only the further turn.
        this.lastX = x;
        this.lastY = y;
        ANRTrace.a(16654);
    }

    @NonNull
    public final FocusBoxHandler getDecorateFrame() {
        ANRTrace.e(16655);
        FocusBoxHandler decorateFrame = this.decorateFrame;
        ANRTrace.a(16655);
        return decorateFrame;
    }

    public final void setRotateListener2(@Nullable Function3<? super Float, ? super Float, ? super Float, Unit> listener) {
        ANRTrace.e(16652);
        this.rotateListener2 = listener;
        ANRTrace.a(16652);
    }

    @Nullable
    public final Function3<Float, Float, Float, Unit> getRotateListener2() {
        ANRTrace.e(16651);
        Function3<Float, Float, Float, Unit> listener = (Function3<Float, Float, Float, Unit>) this.rotateListener2;
        ANRTrace.a(16651);
        return listener;
    }

    public RotateGesture(@NonNull FocusBoxHandler decorateFrame, int posOrIndex, @NonNull String iconFontString) {
        // 第三个参数使用默认值
        super(posOrIndex, iconFontString, null, 4, null);
        Intrinsics.checkNotNullParameter(decorateFrame, "decorateFrame");
        Intrinsics.checkNotNullParameter(iconFontString, "iconFontString");
        this.decorateFrame = decorateFrame;
    }
}
