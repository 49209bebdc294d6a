/*
 * Free-hand pen overlay. A finger-down starts a path at the touch point, each move or scroll adds
 * a smoothed curve segment, and a finger-up clears the path. The draw step renders the path once
 * the finger has moved, and otherwise renders a dot at the press point. Sizes are divided by the
 * parent's total scale at draw time. The paint combines SRC_IN with a transparent colour and is
 * exposed through getStrokePaint. The layer never changes its enabled flag, so it stays on as set
 * by the base constructor.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * 就是一个画笔，支持在图层上自由画画
 */
final public class PenStrokeLayer extends ChildLayer {


    private final Path strokePath;
    private float strokeWidth;
    private final PointF lastPoint;

    @NonNull
    private final Paint strokePaint;

    @NonNull
    public final Paint getStrokePaint() {
        ANRTrace.enter(8202);
        ANRTrace.exit(8202);
        return this.strokePaint;
    }

    public final float getStrokeWidth() {
        ANRTrace.enter(8203);
        ANRTrace.exit(8203);
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float width) {
        ANRTrace.enter(8204);
        this.strokeWidth = width;
        ANRTrace.exit(8204);
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(8205);
        strokePath.moveTo(x, y);
        lastPoint.set(x, y);
        // Cleared on each press so that a tap with no movement draws a dot instead of a path; it
        // is not reset on lift.
        hasMoved = false;
        ANRTrace.exit(8205);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(8207);
        // The previous point is the control point and the midpoint is the end point. Example: last
        // point (0,0) and new point (10,20) curve to (5,10). The last half-segment appears only
        // when the next sample arrives.
        strokePath.quadTo(lastPoint.x, lastPoint.y, (lastPoint.x + x) / 2, (lastPoint.y + y) / 2);
        lastPoint.set(x, y);
        hasMoved = true;
        ANRTrace.exit(8207);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(8206);
        strokePath.quadTo(lastPoint.x, lastPoint.y, (lastPoint.x + x) / 2, (lastPoint.y + y) / 2);
        lastPoint.set(x, y);
        hasMoved = true;
        ANRTrace.exit(8206);
    }

    private boolean hasMoved;

    @Override
    public void onFingerUp(float x, float y, boolean isDoubleTap, boolean isLongPress, @Nullable MotionEvent secondFinger) {
        ANRTrace.enter(8208);
        strokePath.reset();
        // (-1,-1) is a sentinel that draw's x>0 and y>0 test rejects, so no dot stays after the
        // finger lifts. A touch with x or y at or below 0 also gets no dot.
        lastPoint.set(-1F, -1F);
        ANRTrace.exit(8208);
    }

    @Override
    protected void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(8209);
        if (hasMoved) {
            strokePaint.setStyle(Paint.Style.STROKE);
            // strokeWidth acts as the dot's radius, so the path is drawn twice as wide. Example:
            // strokeWidth 8 at scale 2 gives a path width of 8, which matches the dot's diameter
            // of 2×4.
            strokePaint.setStrokeWidth(2 * strokeWidth / getParentLayer().getTotalScale());
            canvas.drawPath(strokePath, strokePaint);
        } else {
            if (lastPoint.x > 0 && lastPoint.y > 0) {
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(lastPoint.x, lastPoint.y, strokeWidth / getParentLayer().getTotalScale(), strokePaint);
            }
        }
        ANRTrace.exit(8209);
    }

    public PenStrokeLayer(@NonNull GestureDispatchLayer layer) {
        super(layer);
        Paint temp = new Paint(Paint.ANTI_ALIAS_FLAG);
        temp.setStyle(Paint.Style.STROKE);
        temp.setStrokeCap(Paint.Cap.ROUND);
        temp.setColor(Color.TRANSPARENT);
        // With SRC_IN the output is the paint colour weighted by the alpha already under it, and
        // it replaces those pixels. With the default transparent colour, the stroke therefore
        // clears whatever it covers.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        temp.setXfermode(porterDuffXfermode);
        this.strokePaint = temp;
        strokePath = new Path();
        lastPoint = new PointF(-1F, -1F);
    }
}
