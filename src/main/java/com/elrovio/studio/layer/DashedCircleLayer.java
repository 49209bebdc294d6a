/*
 * Draws a round cursor with a grey dashed ring and inner ticks at the point where the finger went
 * down, and hides it when the finger lifts. It overrides neither move nor scroll, so those events
 * go to the shared defaults and the centre stays at the press point. At each finger-down the dash
 * pattern is rebuilt from the parent's total scale at that moment. Radius and stroke width are
 * divided by the current scale at every draw, while the dash lengths stay fixed for the whole
 * gesture.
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
 * 放一个虚线圆的游标
 */
final public class DashedCircleLayer extends ChildLayer {


    private final Paint paint;
    /**
     * Starts as an unscaled 10-on, 10-off pattern and is replaced on every finger-down.
     */
    private DashPathEffect dashEffect;
    private float radius;
    private float strokeWidth;
    @NonNull
    private final PointF center;

    public DashedCircleLayer(@NonNull GestureDispatchLayer layer) {
        super(layer);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Intervals alternate on and off lengths, and the pattern starts 1 unit into the cycle.
        dashEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1F);
        this.strokeWidth = DeviceUtils.dpToPx(2F);
        this.center = new PointF();
    }

    public final float getRadius() {
        ANRTrace.enter(6706);
        ANRTrace.exit(6706);
        return this.radius;
    }

    public final float getStrokeWidth() {
        ANRTrace.enter(6708);
        ANRTrace.exit(6708);
        return this.strokeWidth;
    }

    @NonNull
    public final PointF getCenter() {
        ANRTrace.enter(6710);
        ANRTrace.exit(6710);
        return this.center;
    }

    public final void setRadius(float radius) {
        ANRTrace.enter(6707);
        this.radius = radius;
        ANRTrace.exit(6707);
    }

    public final void setStrokeWidth(float width) {
        ANRTrace.enter(6709);
        this.strokeWidth = width;
        ANRTrace.exit(6709);
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(6711);
        // Example: a total scale of 2 gives 5-unit dashes and gaps. The value is captured at press
        // time and does not follow zoom changes during the gesture.
        dashEffect = new DashPathEffect(new float[]{10 / getParentLayer().getTotalScale(), 10 / getParentLayer().getTotalScale(), 10 / getParentLayer().getTotalScale(), 10 / getParentLayer().getTotalScale()}, 1F);
        center.set(x, y);
        // Shows the cursor; onFingerUp is the only other place in this class that changes
        // visibility.
        setEnabled(true);
        ANRTrace.exit(6711);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isDoubleTap, boolean isLongPress, @Nullable MotionEvent secondFinger) {
        ANRTrace.enter(6712);
        setEnabled(false);
        ANRTrace.exit(6712);
    }

    @Override
    protected void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(6713);
        float x = center.x;
        float y = center.y;
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(50);
        // The shared Paint still holds the dash effect from the ring pass of the previous draw, so
        // it must be cleared before the disc is filled.
        paint.setPathEffect(null);
        canvas.drawCircle(x, y, radius / getParentLayer().getTotalScale(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / getParentLayer().getTotalScale());
        paint.setAlpha(150);
        paint.setColor(0xFFA9A9A9);
        // The dash applies only to this ring; the next draw clears it again at the fill step.
        paint.setPathEffect(dashEffect);
        canvas.drawCircle(x, y, radius / getParentLayer().getTotalScale(), paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The ticks get a 1dp width divided by the current scale, in the same way as the ring
        // stroke.
        paint.setStrokeWidth(DeviceUtils.dpToPx(1F) / getParentLayer().getTotalScale());
        paint.setAlpha(150);
        // The ticks match those of the solid circle cursor: each one spans one third to two thirds
        // of the scaled radius.
        canvas.drawLine(x, y - radius / 3 / getParentLayer().getTotalScale(), x, y - 2 * (radius / 3 / getParentLayer().getTotalScale()), paint);
        canvas.drawLine(x, y + radius / 3 / getParentLayer().getTotalScale(), x, y + 2 * (radius / 3 / getParentLayer().getTotalScale()), paint);
        canvas.drawLine(x - radius / 3 / getParentLayer().getTotalScale(), y, x - 2 * (radius / 3 / getParentLayer().getTotalScale()), y, paint);
        canvas.drawLine(x + radius / 3 / getParentLayer().getTotalScale(), y, x + 2 * (radius / 3 / getParentLayer().getTotalScale()), y, paint);

        ANRTrace.exit(6713);
    }
}
