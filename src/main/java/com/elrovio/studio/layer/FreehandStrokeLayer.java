/*
 * Records one freehand stroke from finger events into a Path and paints either the stroke or a
 * filled dot, sized against the parent layer's total scale. onFingerDown starts a subpath at the
 * touch. onFingerMove and onFingerScroll extend it with quadratic curves, and onFingerUp clears
 * the path and the last point. draw reads the shared drawing flag, touch point and last point to
 * choose between the stroke and a dot. A coordinate of -1 marks a point as unset.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class FreehandStrokeLayer extends ChildLayer {

    /**
     * Shared by stroke and dot drawing; draw sets its style to STROKE or FILL on every call, so a
     * style set through getPaint does not last.
     */
    @NonNull
    private final Paint paint;
    private final PointF lastPoint;
    private final Path path;
    @NonNull
    private final PointF touchPoint;
    /**
     * True once a move or scroll has extended the path since the last finger down; finger up does
     * not clear it.
     */
    private boolean drawing;
    private boolean strokeEnabled;
    private float brushSize;

    public final boolean isShowingLastPoint() {
        ANRTrace.enter(7336);
        boolean showing = this.showLastPoint;
        ANRTrace.exit(7336);
        return showing;
    }

    public final void setShowLastPoint(boolean show) {
        ANRTrace.enter(7337);
        this.showLastPoint = show;
        ANRTrace.exit(7337);
    }

    private boolean showLastPoint;

    public FreehandStrokeLayer(@NonNull GestureDispatchLayer gestureLayer) {
        super(gestureLayer);
        Intrinsics.checkNotNullParameter(gestureLayer, "layer");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the round cap gives stroke ends the same round shape as
        // the dot.
        Paint paint = new Paint(1);
        paint.setStyle(Style.STROKE);
        paint.setStrokeCap(Cap.ROUND);
        this.paint = paint;
        this.strokeEnabled = true;
        this.path = new Path();
        // Both points start at (-1, -1), which draw treats as unset because it only paints points
        // with non-negative x and y.
        this.lastPoint = new PointF(-1.0f, -1.0f);
        this.touchPoint = new PointF(-1.0f, -1.0f);
    }

    @NonNull
    public final Paint getPaint() {
        ANRTrace.enter(7333);
        Paint paint = this.paint;
        ANRTrace.exit(7333);
        return paint;
    }

    public final boolean isStrokeEnabled() {
        ANRTrace.enter(7334);
        boolean enabled = this.strokeEnabled;
        ANRTrace.exit(7334);
        return enabled;
    }

    public final void setStrokeEnabled(boolean enabled) {
        ANRTrace.enter(7335);
        this.strokeEnabled = enabled;
        ANRTrace.exit(7335);
    }

    public final float getBrushSize() {
        ANRTrace.enter(7339);
        float size = this.brushSize;
        ANRTrace.exit(7339);
        return size;
    }

    public final void setBrushSize(float size) {
        ANRTrace.enter(7340);
        this.brushSize = size;
        ANRTrace.exit(7340);
    }

    public final void setPaintColor(int color) {
        ANRTrace.enter(7345);
        this.paint.setColor(color);
        ANRTrace.exit(7345);
    }

    @NonNull
    public final PointF getTouchPoint() {
        ANRTrace.enter(7338);
        PointF point = this.touchPoint;
        ANRTrace.exit(7338);
        return point;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(7344);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Cleared so that draw shows a dot, not the path, until the finger actually moves.
        this.drawing = false;
        this.path.moveTo(x, y);
        this.lastPoint.set(x, y);
        // With the touch point unset, draw falls back to the last point, but only when
        // showLastPoint is on.
        this.touchPoint.set(-1.0f, -1.0f);
        ANRTrace.exit(7344);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(7343);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        Path path = this.path;
        PointF point = this.lastPoint;
        float lastX = point.x;
        float lastY = point.y;
        // Smooth the stroke by curving through the midpoint to the new position
        path.quadTo(lastX, lastY, (lastX + x) / 2.0f, (lastY + y) / 2.0f);
        this.lastPoint.set(x, y);
        this.drawing = true;
        ANRTrace.exit(7343);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(7341);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        Path path = this.path;
        PointF point = this.lastPoint;
        float lastX = point.x;
        float lastY = point.y;
        // Same curve step as onFingerMove, so both event kinds extend the stroke identically.
        path.quadTo(lastX, lastY, (lastX + x) / 2.0f, (lastY + y) / 2.0f);
        this.lastPoint.set(x, y);
        this.drawing = true;
        ANRTrace.exit(7341);
    }

    @Override
    public void onFingerUp(float x, float y, boolean moved, boolean multiFinger, @Nullable MotionEvent motionEvent) {
        ANRTrace.enter(7342);
        // Clearing the path ends the stroke, so the next finger down starts from an empty path.
        this.path.reset();
        this.lastPoint.set(-1.0f, -1.0f);
        ANRTrace.exit(7342);
    }

    // Draws the stroke while drawing, otherwise a brush-sized dot at the touch point or the last point
    @Override
    protected void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(7346);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (!this.strokeEnabled || !this.drawing) {
            PointF point = this.touchPoint;
            float x = point.x;
            int min = 0;
            // Negative coordinates mean unset, so a point left at (-1, -1) draws nothing.
            if (x >= ((float) min) && point.y >= ((float) min)) {
                this.paint.setStyle(Style.FILL);
                PointF touch = this.touchPoint;
                // The radius is divided by the total scale so the dot keeps its on-screen size at
                // any zoom; brushSize 12 at scale 2 gives radius 6.
                canvas.drawCircle(touch.x, touch.y, this.brushSize / getParentLayer().getTotalScale(), this.paint);
            } else if (this.showLastPoint) {
                point = this.lastPoint;
                if (point.x >= ((float) min) && point.y >= ((float) min)) {
                    this.paint.setStyle(Style.FILL);
                    PointF last = this.lastPoint;
                    canvas.drawCircle(last.x, last.y, this.brushSize / getParentLayer().getTotalScale(), this.paint);
                }
            }
        } else {
            this.paint.setStyle(Style.STROKE);
            // The width is twice the dot radius, so the stroke matches the dot's diameter:
            // brushSize 12 at scale 2 gives width 12.
            this.paint.setStrokeWidth((this.brushSize * ((float) 2)) / getParentLayer().getTotalScale());
            canvas.drawPath(this.path, this.paint);
        }
        ANRTrace.exit(7346);
    }
}
