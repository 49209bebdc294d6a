/*
 * Draws a round cursor that follows the finger on the parent layer's canvas. A finger-down puts
 * the centre at the touch point and shows the cursor, moves and scrolls keep the centre on the
 * finger, and lifting hides it while leaving the centre where it was. Radius and stroke width are
 * held in pixels and divided by the parent's total scale at each draw. Each draw paints a faint
 * black disc, a white ring and four short white ticks inside the ring, one on each side of the
 * centre.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

/**
 * 在画布上放一个圆的游标
 */
final public class CircleCursorLayer extends ChildLayer {


    private final Paint paint;
    /**
     * Stays 0 until setRadius is called, so the disc, ring and ticks all collapse onto the centre.
     */
    private float radius;
    /**
     * Starts at 2dp in pixels and is divided by the total scale at draw time.
     */
    private float strokeWidth;

    @NonNull
    private final PointF center;

    public CircleCursorLayer(@NonNull GestureDispatchLayer layer) {
        super(layer);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokeWidth = DeviceUtils.dpToPx(2F);
        this.center = new PointF();
    }

    @NonNull
    public final PointF getCenter() {
        ANRTrace.enter(10805);
        ANRTrace.exit(10805);
        return this.center;
    }

    public final float getRadius() {
        ANRTrace.enter(10801);
        ANRTrace.exit(10801);
        return this.radius;
    }

    public final void setRadius(float radius) {
        ANRTrace.enter(10802);
        this.radius = radius;
        ANRTrace.exit(10802);
    }

    public final float getStrokeWidth() {
        ANRTrace.enter(10803);
        ANRTrace.exit(10803);
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float width) {
        ANRTrace.enter(10804);
        this.strokeWidth = width;
        ANRTrace.exit(10804);
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(10807);
        center.set(x, y);
        // Shows the cursor again after the previous finger-up hid it.
        setEnabled(true);
        ANRTrace.exit(10807);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(10806);
        center.set(x, y);
        ANRTrace.exit(10806);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(10808);
        center.set(x, y);
        ANRTrace.exit(10808);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isDoubleTap, boolean isLongPress, @Nullable MotionEvent secondFinger) {
        ANRTrace.enter(10809);
        // Only hides the cursor; the centre stays at the last move or scroll position.
        setEnabled(false);
        ANRTrace.exit(10809);
    }

    @Override
    protected void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(10810);
        float x = center.x;
        float y = center.y;
        Paint paint = this.paint;
        // One Paint serves every pass, so each pass sets style, colour, alpha and width before it
        // draws.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(50);
        // Example: radius 60 with a total scale of 2 gives a disc of radius 30 in canvas units.
        canvas.drawCircle(x, y, radius / getParentLayer().getTotalScale(), paint);
        paint.setStyle(Paint.Style.STROKE);
        // The ring's stroke is scaled the same way as the radius, so the two stay in proportion at
        // any zoom.
        paint.setStrokeWidth(strokeWidth / getParentLayer().getTotalScale());
        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius / getParentLayer().getTotalScale(), paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DeviceUtils.dpToPx(1F) / getParentLayer().getTotalScale());
        paint.setAlpha(150);
        // Each tick runs from one third to two thirds of the scaled radius. Example: radius 90 at
        // scale 1 gives a tick from y-30 to y-60, leaving the middle clear.
        canvas.drawLine(x, y - radius / 3 / getParentLayer().getTotalScale(), x, y - 2 * (radius / 3 / getParentLayer().getTotalScale()), paint);
        canvas.drawLine(x, y + radius / 3 / getParentLayer().getTotalScale(), x, y + 2 * (radius / 3 / getParentLayer().getTotalScale()), paint);
        canvas.drawLine(x - radius / 3 / getParentLayer().getTotalScale(), y, x - 2 * (radius / 3 / getParentLayer().getTotalScale()), y, paint);
        canvas.drawLine(x + radius / 3 / getParentLayer().getTotalScale(), y, x + 2 * (radius / 3 / getParentLayer().getTotalScale()), y, paint);

        ANRTrace.exit(10810);
    }
}
