/*
 * Draws a brush cursor circle that follows the finger, as a child of a GestureDispatchLayer that
 * feeds it finger events. Down and scroll move the cursor and show it, move only moves it, and up
 * hides it. draw paints a filled circle and an outlined circle of the same radius at the stored
 * position, and divides the radius and stroke width by the parent's total scale.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Round cursor drawn at the finger while a gesture is active: a half-transparent white fill with
 * an opaque white outline.
 */
public final class BrushCursorLayer extends ChildLayer {

    /**
     * Exposed through getFillPaint, so callers can change the fill color or alpha after
     * construction.
     */
    @NonNull
    private final Paint fillPaint;
    /**
     * Its stroke width is set again on every draw from strokeWidth, so a change to strokeWidth
     * takes effect on the next frame.
     */
    private final Paint strokePaint;
    @NonNull
    private final PointF position;
    /**
     * Screen-space radius; it starts at 0 until setRadius is called.
     */
    private float radius;
    /**
     * Screen-space outline width; the constructor sets it to 2dp converted to pixels.
     */
    private float strokeWidth;

    public final float getStrokeWidth() {
        ANRTrace.enter(3873);
        float width = this.strokeWidth;
        ANRTrace.exit(3873);
        return width;
    }

    public final void setStrokeWidth(float width) {
        ANRTrace.enter(3874);
        this.strokeWidth = width;
        ANRTrace.exit(3874);
    }

    /**
     * The gesture layer must be non-null, which Intrinsics checks, and it is handed to the
     * ChildLayer constructor.
     */
    public BrushCursorLayer(@NonNull GestureDispatchLayer gestureLayer) {
        super(gestureLayer);
        Intrinsics.checkNotNullParameter(gestureLayer, "layer");
        Paint paint = new Paint(1);
        // The color is set before the alpha because setColor also replaces the alpha; in this
        // order the fill ends at 128 of 255.
        paint.setColor(-1);
        paint.setAlpha(128);
        paint.setStyle(Style.FILL);
        fillPaint = paint;
        paint = new Paint(1);
        // Here setColor(-1) runs after setAlpha and overwrites it with full opacity, so the
        // outline is opaque whatever value comes first.
        paint.setAlpha(255);
        paint.setColor(-1);
        paint.setStyle(Style.STROKE);
        strokePaint = paint;
        strokeWidth = DeviceUtils.dpToPx(2.0f);
        position = new PointF();
    }

    @NonNull
    public final Paint getFillPaint() {
        ANRTrace.enter(3870);
        Paint paint = fillPaint;
        ANRTrace.exit(3870);
        return paint;
    }

    public final float getRadius() {
        ANRTrace.enter(3871);
        float value = radius;
        ANRTrace.exit(3871);
        return value;
    }

    public final void setRadius(float value) {
        ANRTrace.enter(3872);
        radius = value;
        ANRTrace.exit(3872);
    }

    /**
     * Returns the live PointF, not a copy, so a caller that changes it moves the cursor.
     */
    @NonNull
    public final PointF getPosition() {
        ANRTrace.enter(3875);
        PointF point = position;
        ANRTrace.exit(3875);
        return point;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(3877);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        position.set(x, y);
        // The layer is shown on down and on scroll, and hidden only in onFingerUp.
        setEnabled(true);
        ANRTrace.exit(3877);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(3876);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Move only updates the position and does not re-enable the layer.
        position.set(x, y);
        ANRTrace.exit(3876);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(3878);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        position.set(x, y);
        setEnabled(true);
        ANRTrace.exit(3878);
    }

    @Override
    public void onFingerUp(float x, float y, boolean moved, boolean multiFinger, @Nullable MotionEvent motionEvent) {
        ANRTrace.enter(3879);
        setEnabled(false);
        ANRTrace.exit(3879);
    }

    // Sizes are divided by the parent's scale so the cursor keeps its on-screen size
    @Override
    protected void draw(@NonNull Canvas canvas) {
        // Worked example: radius 60 and total scale 2 give a drawn radius of 30, and a 2dp stroke
        // of 6 pixels on a density of 3 becomes 3.
        ANRTrace.enter(3880);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // All sizes are divided by the same scale; a scale of zero would make them infinite.
        strokePaint.setStrokeWidth(strokeWidth / getParentLayer().getTotalScale());
        // The fill is drawn before the outline so the opaque ring stays on top of the translucent
        // disc.
        canvas.drawCircle(position.x, position.y, radius / getParentLayer().getTotalScale(), fillPaint);
        canvas.drawCircle(position.x, position.y, radius / getParentLayer().getTotalScale(), strokePaint);
        ANRTrace.exit(3880);
    }
}
