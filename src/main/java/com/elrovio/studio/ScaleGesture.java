/*
 * Turns a drag into scale steps relative to one corner of the focus box's canvas bounds, chosen by
 * anchorIndex. computeAnchorPoints places that corner through the focus draw matrix and then the
 * attach layer's inner and outer matrices. onMove records the touch's distance from that corner.
 * Each onTouchUp reports the ratio of the new distance to the previous one, together with the
 * corner in draw space. onTouchDown only fires finishListener.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * 缩放手势
 */
public final class ScaleGesture extends FrameHandle {
    @NonNull
    private final FocusBoxHandler decorateFrame;
    @Nullable
    private Function0<Unit> finishListener;
    /**
     * Selects the anchor corner: 0 is right-bottom, 1 left-bottom, 2 left-top, and 3 or any other
     * value right-top; it defaults to 0.
     */
    private int anchorIndex;
    @Nullable
    private Function3<? super Float, ? super Float, ? super Float, Unit> scaleListener;
    private float lastX;
    private float lastY;
    private float startDistance;
    /**
     * anchorPoints holds the corner after all three matrices, and distances are measured from it;
     * mappedPoints holds it after only the focus draw matrix, and the listener gets that point.
     */
    private final float[] anchorPoints;
    private final float[] mappedPoints;

    private final void computeAnchorPoints() {
        ANRTrace.e(30423);
        float[] anchors = this.anchorPoints;
        switch (this.anchorIndex) {
            case 0:
                anchors[0] = this.decorateFrame.getCanvasBounds().right;
                anchors[1] = this.decorateFrame.getCanvasBounds().bottom;
                break;
            case 1:
                anchors[0] = this.decorateFrame.getCanvasBounds().left;
                anchors[1] = this.decorateFrame.getCanvasBounds().bottom;
                break;
            case 2:
                anchors[0] = this.decorateFrame.getCanvasBounds().left;
                anchors[1] = this.decorateFrame.getCanvasBounds().top;
                break;
            case 3:
            default:
                anchors[0] = this.decorateFrame.getCanvasBounds().right;
                anchors[1] = this.decorateFrame.getCanvasBounds().top;
        }

        // Without focus info, a draw matrix box or a matrix, the corner stays in canvas-bounds
        // coordinates.
        FocusLayerInfo focusInfo = this.decorateFrame.getFocusInfo();
        if (focusInfo != null) {
            MatrixBox drawMatrixBox = focusInfo.getDrawMatrixBox();
            if (drawMatrixBox != null) {
                Matrix matrix = drawMatrixBox.getMatrix();
                if (matrix != null) {
                    matrix.mapPoints(anchors);
                }
            }
        }

        // Copied before the layer matrices run, since mapPoints overwrites anchors in place.
        float[] mapped = this.mappedPoints;
        mapped[0] = anchors[0];
        mapped[1] = anchors[1];
        this.decorateFrame.getAttachLayer().getInnerMatrixBox().getMatrix().mapPoints(anchors);
        this.decorateFrame.getAttachLayer().getOuterMatrixBox().getMatrix().mapPoints(anchors);
        ANRTrace.a(30423);
    }

    public final void setFinishListener(@Nullable Function0<Unit> finishListener) {
        ANRTrace.e(30417);
        this.finishListener = finishListener;
        ANRTrace.a(30417);
    }

    @Override
    public void onTouchDown() {
        ANRTrace.e(30422);
        // The finish listener is invoked at touch down, before any move; when it is null nothing
        // runs.
        Function0<Unit> listener = this.finishListener;
        if (listener != null) {
            listener.invoke();
        }

        ANRTrace.a(30422);
    }

    @Override
    public void onMove(float x, float y) {
        ANRTrace.e(30420);
        this.computeAnchorPoints();
        this.lastX = x;
        this.lastY = y;
        float[] anchors = this.anchorPoints;
        // Baseline for the first ratio in onTouchUp; x and y must share the fully mapped anchor's
        // coordinate space.
        this.startDistance = GeometryUtils.getDistance(anchors[0], anchors[1], x, y);
        ANRTrace.a(30420);
    }

    @Override
    public void onTouchUp(float x, float y) {
        ANRTrace.e(30421);
        // The anchor is recomputed on every call, so changes to the bounds or matrices between
        // events move it.
        this.computeAnchorPoints();
        float[] anchors = this.anchorPoints;
        float distance = GeometryUtils.getDistance(anchors[0], anchors[1], x, y);
        float startDistance = this.startDistance;
        float scale;
        // A zero baseline, with the touch exactly on the anchor, reports 1 (no scaling) instead of
        // dividing by zero and producing infinity or NaN.
        if (startDistance == 0.0F) {
            scale = 1.0F;
        } else {
            scale = distance / startDistance;
        }

        Function3<? super Float, ? super Float, ? super Float, Unit> listener = this.scaleListener;
        if (listener != null) {
            listener.invoke(scale, this.mappedPoints[0], this.mappedPoints[1]);
        }

        this.lastX = x;
        this.lastY = y;
        // Becomes the next baseline, so the factors are incremental. A baseline of 100 then 120
        // reports 1.2, then 150 reports 1.25, and their product 1.5 is the total.
        this.startDistance = distance;
        ANRTrace.a(30421);
    }

    @NonNull
    public final FocusBoxHandler getDecorateFrame() {
        ANRTrace.e(30424);
        FocusBoxHandler decorateFrame = this.decorateFrame;
        ANRTrace.a(30424);
        return decorateFrame;
    }

    public final int getAnchorIndex() {
        ANRTrace.e(30418);
        int anchorIndex = this.anchorIndex;
        ANRTrace.a(30418);
        return anchorIndex;
    }

    public final void setAnchorIndex(int anchorIndex) {
        ANRTrace.e(30419);
        this.anchorIndex = anchorIndex;
        ANRTrace.a(30419);
    }

    @Nullable
    public final Function3<Float, Float, Float, Unit> getScaleListener() {
        ANRTrace.e(30414);
        Function3<Float, Float, Float, Unit> listener = (Function3<Float, Float, Float, Unit>) this.scaleListener;
        ANRTrace.a(30414);
        return listener;
    }

    @Nullable
    public final Function0<Unit> getFinishListener() {
        ANRTrace.e(30416);
        Function0<Unit> listener = this.finishListener;
        ANRTrace.a(30416);
        return listener;
    }

    public final void setScaleListener(@Nullable Function3<? super Float, ? super Float, ? super Float, Unit> scaleListener) {
        ANRTrace.e(30415);
        this.scaleListener = scaleListener;
        ANRTrace.a(30415);
    }

    public ScaleGesture(@NonNull FocusBoxHandler decorateFrame, int posOrIndex, @NonNull String iconFontString) {
        // 第三个参数使用默认值
        super(posOrIndex, iconFontString, null, 4, null);
        Intrinsics.checkNotNullParameter(decorateFrame, "decorateFrame");
        Intrinsics.checkNotNullParameter(iconFontString, "iconFontString");
        this.decorateFrame = decorateFrame;
        this.anchorPoints = new float[2];
        this.mappedPoints = new float[2];
    }
}
