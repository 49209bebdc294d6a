/*
 * Draws a touch-following marker: a filled disc, an outline ring and a small cross, all centred on
 * the last finger position reported by the gesture callbacks. Finger down and scroll move the
 * centre and show the marker, a move only repositions it, and lifting the finger hides it. Radius
 * and stroke width are held unscaled and divided by the parent layer's total scale each time the
 * marker is drawn.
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

public final class CrosshairLayer extends ChildLayer {

	@NonNull
	private final Paint paint = new Paint(1);

	/**
	 * Unscaled radius; it stays 0 until setRadius is called, and at 0 the circles and cross all
	 * collapse onto the centre point.
	 */
	private float radius;

	@NonNull
	private final PointF center = new PointF();

	/**
	 * Starts at 2dp converted to pixels and, like the radius, is divided by the total scale in
	 * draw.
	 */
	private float strokeWidth;

	public CrosshairLayer(@NonNull GestureDispatchLayer gestureLayer) {
		super(gestureLayer);
		this.paint.setColor(-1);
		this.paint.setAlpha(128);
		this.paint.setStyle(Style.FILL);
		this.strokeWidth = DeviceUtils.dpToPx(2.0f);
	}

	@NonNull
	public final Paint getPaint() {
		ANRTrace.begin(35519);
		Paint paint = this.paint;
		ANRTrace.end(35519);
		return paint;
	}

	public final float getRadius() {
		ANRTrace.begin(35520);
		float f = this.radius;
		ANRTrace.end(35520);
		return f;
	}

	public final void setRadius(float f) {
		ANRTrace.begin(35521);
		this.radius = f;
		ANRTrace.end(35521);
	}

	@NonNull
	public final PointF getCenter() {
		ANRTrace.begin(35524);
		PointF pointF = this.center;
		ANRTrace.end(35524);
		return pointF;
	}

	public final float getStrokeWidth() {
		ANRTrace.begin(35522);
		float f = this.strokeWidth;
		ANRTrace.end(35522);
		return f;
	}

	public final void setStrokeWidth(float f) {
		ANRTrace.begin(35523);
		this.strokeWidth = f;
		ANRTrace.end(35523);
	}

	@Override
	public void onFingerUp(float f, float f2, boolean z, boolean z2, @Nullable MotionEvent motionEvent) {
		ANRTrace.begin(35528);
		// Hides the marker; the centre keeps its last position until the next down, scroll or
		// move.
		setEnabled(false);
		ANRTrace.end(35528);
	}

	@Override
	public void onFingerDown(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(35526);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		// Down and scroll both reposition and enable the layer, so the marker appears as soon as a
		// finger lands.
		this.center.set(f, f2);
		setEnabled(true);
		ANRTrace.end(35526);
	}

	@Override
	public void onFingerScroll(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(35527);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		this.center.set(f, f2);
		setEnabled(true);
		ANRTrace.end(35527);
	}

	@Override
	public void onFingerMove(float f, float f2, @NonNull MotionEvent motionEvent) {
		ANRTrace.begin(35525);
		Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
		// Only repositions; visibility is left as the down, scroll or up callbacks set it.
		this.center.set(f, f2);
		ANRTrace.end(35525);
	}

	@Override
	protected void draw(@NonNull Canvas canvas) {
		ANRTrace.begin(35529);
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		// Example: radius 40 at a total scale of 2 gives 20 in canvas units; the stroke width
		// below is divided the same way.
		float radius = this.radius / getParentLayer().getTotalScale();
		this.paint.setStyle(Style.FILL);
		this.paint.setColor(805306368);
		canvas.drawCircle(this.center.x, this.center.y, radius, this.paint);
		this.paint.setStyle(Style.STROKE);
		this.paint.setColor(-1);
		this.paint.setStrokeWidth(this.strokeWidth / getParentLayer().getTotalScale());
		canvas.drawCircle(this.center.x, this.center.y, radius, this.paint);
		// Back to fill style for the cross; the lines still use the scaled stroke width set above,
		// and the paint ends in fill style for the next frame.
		this.paint.setStyle(Style.FILL);
		this.paint.setColor((int) 2164260863L);
		// Each arm reaches half the radius either side of the centre, so a scaled radius of 20
		// gives lines from 10 units before to 10 units after the centre, inside the circle.
		float f = radius / 2;
		canvas.drawLine(this.center.x, this.center.y - f, this.center.x, this.center.y + f, this.paint);
		canvas.drawLine(this.center.x - f, this.center.y, this.center.x + f, this.center.y, this.paint);
		ANRTrace.end(35529);
	}
}
