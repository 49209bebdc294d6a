/*
 * Draws a white dashed line that stretches from the press point to the finger's current position
 * while the finger is down. A finger-down puts both ends at the touch point, sets a dash pattern
 * scaled by the parent's total scale at that moment and shows the layer. Moves and scrolls drag
 * only the end point, and lifting hides the line. The stroke width starts at 1dp and is divided by
 * the current scale at each draw.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

/**
 * 画一条虚线
 */
final public class DashedLineLayer extends ChildLayer {


    private final Paint paint;
    private float strokeWidth;
    /**
     * getStartPoint and getEndPoint return these same PointF objects, so callers read the live
     * ends of the line.
     */
    @NonNull
    private final PointF startPoint;
    @NonNull
    private final PointF endPoint;

    @NonNull
    public final PointF getStartPoint() {
        ANRTrace.enter(27854);
        ANRTrace.exit(27854);
        return this.startPoint;
    }

    @NonNull
    public final PointF getEndPoint() {
        ANRTrace.enter(27855);
        ANRTrace.exit(27855);
        return this.endPoint;
    }

    public final float getStrokeWidth() {
        ANRTrace.enter(27852);
        ANRTrace.exit(27852);
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float width) {
        ANRTrace.enter(27853);
        this.strokeWidth = width;
        ANRTrace.exit(27853);
    }

    public DashedLineLayer(@NonNull GestureDispatchLayer layer) {
        super(layer);
        final Paint temp = new Paint(Paint.ANTI_ALIAS_FLAG);
        temp.setStyle(Paint.Style.STROKE);
        temp.setColor(Color.WHITE);
        this.paint = temp;

        strokeWidth = DeviceUtils.dpToPx(1F);
        this.startPoint = new PointF();
        this.endPoint = new PointF();
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(27857);
        startPoint.set(x, y);
        // Both ends start at the touch point, so a press with no movement shows a zero-length line
        // instead of one reaching back to the last gesture's end.
        endPoint.set(x, y);
        // The dash is set on the Paint itself and holds until the next press. Example: a total
        // scale of 2 gives 5-unit dashes and gaps.
        paint.setPathEffect(new DashPathEffect(new float[]{10 / getParentLayer().getTotalScale(), 10 / getParentLayer().getTotalScale(), 10 / getParentLayer().getTotalScale(), 10 / getParentLayer().getTotalScale()}, 1F));
        setEnabled(true);
        ANRTrace.exit(27857);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(27856);
        // The start point stays fixed at the press point while the end point follows the finger.
        endPoint.set(x, y);
        ANRTrace.exit(27856);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(27858);
        endPoint.set(x, y);
        ANRTrace.exit(27858);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isDoubleTap, boolean isLongPress, @Nullable MotionEvent secondFinger) {
        ANRTrace.enter(27859);
        setEnabled(false);
        ANRTrace.exit(27859);
    }

    @Override
    protected void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(27860);
        final Paint paint = this.paint;
        // The width is recomputed on every draw, so it follows zoom changes during a gesture,
        // unlike the dash lengths.
        paint.setStrokeWidth(strokeWidth / getParentLayer().getTotalScale());
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
        ANRTrace.exit(27860);
    }
}
