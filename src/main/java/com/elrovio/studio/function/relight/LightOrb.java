/*
 * Holds one draggable light orb: where it sits on screen, the limits on where it may go, and its
 * light settings. configure sets the orb's centre from its size and puts the position, the anchor
 * offset and the drag start at one point. moveTo then shifts the position, keeps it within radius
 * of the anchor, clamps x to maxX/minX and rebuilds transformMatrix through a Camera to tilt and
 * shrink the orb. getNormalizedX and getNormalizedY report the position relative to the anchor in
 * units of radius. The PointF and Matrix getters return the live fields, so changes callers make
 * to them are seen by moveTo.
 */
package com.elrovio.studio.function.relight;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 灯球对象参数配置
 *
 */
public final class LightOrb {

    /**
     * 最大X轴位置
     */
    private float maxX;
    /**
     * 最小X轴位置
     */
    private float minX;
    /**
     * 圆半径
     */
    private float radius;
    /**
     * 像素半径
     */
    private int pixelRadius;
    /**
     * 像素高度
     */
    private int pixelHeight;
    /**
     * 光照角度
     */
    private int angle;

    /**
     * Orb centre times the scale from the last moveTo; configure resets it to center.
     */
    private final PointF scaledCenter;
    /**
     * Half of the orb size passed to configure, on both axes.
     */
    @NonNull
    private final PointF center;
    @NonNull
    private final Matrix transformMatrix;
    @NonNull
    private final PointF position;
    /**
     * Anchor the orb moves around, and its rest position after configure.
     */
    @NonNull
    private final PointF offset;
    private final Camera camera;
    /**
     * Point subtracted from each moveTo input; in this class only configure writes it.
     */
    @NonNull
    private final PointF dragStart;

    public LightOrb(
            float maxX,
            float minX,
            float radius,
            int pixelRadius,
            int pixelHeight,
            int angle) {
        this.maxX = maxX;
        this.minX = minX;
        this.radius = radius;
        this.pixelRadius = pixelRadius;
        this.pixelHeight = pixelHeight;
        this.angle = angle;

        this.scaledCenter = new PointF();
        this.center = new PointF();
        this.transformMatrix = new Matrix();
        this.position = new PointF();
        this.offset = new PointF();
        this.camera = new Camera();
        this.dragStart = new PointF();
    }

    // Default-arguments constructor: bit 0 of the mask resets maxX, bit 1 resets minX to 0
    public LightOrb(
            float maxX,
            float minX,
            float radius,
            int pixelRadius,
            int pixelHeight,
            int angle,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0.0F : maxX,
                (defaultsMask & 2) != 0 ? 0.0F : minX,
                radius,
                pixelRadius,
                pixelHeight,
                angle);
    }

    @NonNull
    public final PointF getCenter() {
        ANRTrace.e(25669);
        @NonNull PointF pointF = center;
        ANRTrace.a(25669);
        return pointF;
    }

    @NonNull
    public final Matrix getTransformMatrix() {
        ANRTrace.e(25670);
        @NonNull Matrix matrix = transformMatrix;
        ANRTrace.a(25670);
        return matrix;
    }

    @NonNull
    public final PointF getPosition() {
        ANRTrace.e(25671);
        @NonNull PointF pointF = position;
        ANRTrace.a(25671);
        return pointF;
    }

    @NonNull
    public final PointF getOffset() {
        ANRTrace.e(25672);
        @NonNull PointF pointF = offset;
        ANRTrace.a(25672);
        return pointF;
    }

    /**
     * Horizontal distance from the anchor in units of radius: position.x 120, offset.x 100 and
     * radius 50 give 0.4; a radius of 0 gives an infinite or NaN result.
     */
    public final float getNormalizedX() {
        ANRTrace.e(25673);
        float normalizedX = (position.x - offset.x) / radius;
        ANRTrace.a(25673);
        return normalizedX;
    }

    public final float getNormalizedY() {
        ANRTrace.e(25674);
        float normalizedY = (position.y - offset.y) / radius;
        ANRTrace.a(25674);
        return normalizedY;
    }

    @NonNull
    public final PointF getDragStart() {
        ANRTrace.e(25676);
        @NonNull PointF pointF = dragStart;
        ANRTrace.a(25676);
        return pointF;
    }

    public final float getMaxX() {
        ANRTrace.e(25678);
        float f = maxX;
        ANRTrace.a(25678);
        return f;
    }

    public final float getMinX() {
        ANRTrace.e(25680);
        float f = minX;
        ANRTrace.a(25680);
        return f;
    }

    public final float getRadius() {
        ANRTrace.e(25682);
        float f = radius;
        ANRTrace.a(25682);
        return f;
    }

    public final int getPixelRadius() {
        ANRTrace.e(25684);
        int i = pixelRadius;
        ANRTrace.a(25684);
        return i;
    }

    public final int getPixelHeight() {
        ANRTrace.e(25686);
        int i = pixelHeight;
        ANRTrace.a(25686);
        return i;
    }

    public final int getAngle() {
        ANRTrace.e(25688);
        int i = angle;
        ANRTrace.a(25688);
        return i;
    }

    public final void setMaxX(float f) {
        ANRTrace.e(25679);
        maxX = f;
        ANRTrace.a(25679);
    }

    public final void setMinX(float f) {
        ANRTrace.e(25681);
        minX = f;
        ANRTrace.a(25681);
    }

    public final void setRadius(float f) {
        ANRTrace.e(25683);
        radius = f;
        ANRTrace.a(25683);
    }

    public final void setPixelRadius(int i) {
        ANRTrace.e(25685);
        pixelRadius = i;
        ANRTrace.a(25685);
    }

    public final void setPixelHeight(int i) {
        ANRTrace.e(25687);
        pixelHeight = i;
        ANRTrace.a(25687);
    }

    public final void setAngle(int i) {
        ANRTrace.e(25689);
        angle = i;
        ANRTrace.a(25689);
    }

    /**
     * @param canvasWidth  光球中心X坐标
     * @param canvasHeight 光球中心Y坐标
     * @param orbRadius    光球可移动半径
     * @param cameraScale  光球尺寸，其一半作为中心点
     */
    public final void configure(float canvasWidth, float canvasHeight, float orbRadius, float cameraScale) {
        ANRTrace.e(25675);
        // Example: cameraScale 100, canvasWidth 300 and canvasHeight 400 give center (50,50) and
        // offset, position and dragStart all at (250,350).
        float offsetX = cameraScale / 2.0F;
        float offsetY = cameraScale / 2.0F;
        center.set(offsetX, offsetY);
        scaledCenter.set(center);
        offset.set(canvasWidth - center.x, canvasHeight - center.y);
        position.set(offset);
        dragStart.set(offset);
        // From here on, moveTo's circle and the normalised values use orbRadius instead of the
        // constructor's radius.
        radius = orbRadius;
        ANRTrace.a(25675);
    }

    /**
     * Each call moves the orb by (x - dragStart.x, y - dragStart.y) from its current position
     * rather than to an absolute point, then recomputes transformMatrix.
     */
    public final void moveTo(float x, float y) {
        ANRTrace.e(25677);
        float newX = position.x + (x - dragStart.x);
        float newY = position.y + (y - dragStart.y);
        float dx = newX - offset.x;
        float dy = newY - offset.y;
        // This local angle is in degrees and is separate from the angle field; atan2 keeps the
        // correct quadrant for any sign of dx and dy.
        float angle = (float) Math.atan2((double) dy, (double) dx) * 180 / (float) Math.PI;
        float distance = (float) Math.sqrt((double) (dx * dx) + (double) dy * (double) dy);
        // Example: offset (100,100), radius 50 and a step to newX 200, newY 100 give dx 100 and
        // angle 0, so the orb is placed at (150,100) with dx 50 and dy 0.
        if (distance > radius) {
            // keep the orb on the circle of the allowed radius
            double radians = angle * (float) Math.PI / 180;
            dx = (float) Math.cos(radians) * radius;
            position.x = offset.x + dx;
            dy = radius * (float) Math.sin(radians);
            position.y = offset.y + dy;
        } else {
            position.x = newX;
            position.y = newY;
        }

        // A limit of 0 means no limit, so 0 itself cannot act as a bound; these checks run after
        // the circle step, so the final x may differ from it.
        if (maxX != 0F && position.x > maxX) {
            position.x = maxX;
        }
        if (minX != 0F && position.x < minX) {
            position.x = minX;
        }

        // Tilt in degrees grows with displacement: dx equal to radius rotates 80 degrees; dx and
        // dy here come from the circle step, before the maxX/minX clamp.
        float rotateRatio = 80F / radius;
        camera.save();
        camera.rotateY(dx * rotateRatio);
        camera.rotateX(-(rotateRatio * dy));
        // Camera's y axis points up, opposite to screen coordinates, hence the negated y.
        camera.translate(position.x, -position.y, 0F);
        camera.getMatrix(transformMatrix);

        // shrink the orb by up to 20% as it moves away from the middle
        float orbScale = 1F - (float) Math.sqrt((double) (dx * dx) + (double) dy * (double) dy) / radius * 0.2F;

        // Points are scaled first, then shifted, then put through the camera matrix, then shifted
        // back by center plus position; the shift uses scaledCenter from the previous call or from
        // configure, since it is updated only below.
        transformMatrix.preTranslate(-scaledCenter.x - position.x, -scaledCenter.y - position.y);
        transformMatrix.preScale(orbScale, orbScale);
        scaledCenter.x = center.x * orbScale;
        scaledCenter.y = center.y * orbScale;
        transformMatrix.postTranslate(center.x + position.x, center.y + position.y);

        // Returns the camera to its saved state, so the next call starts from no tilt.
        camera.restore();
        ANRTrace.a(25677);
    }


    // ---------------------------------------------------------------- light settings (0..100)

    /** Strength of the light. */
    private int intensity;
    /** How soft the light's edge is. */
    private int softness;
    /** How far the light reaches. */
    private int range;
    /** Colour temperature slider position (50 neutral, lower cooler, higher warmer). */
    private int colorTemp = 50;
    /** Brightness of an ambient light side. */
    private int brightness;
    /** Colour slider position of a coloured (not temperature) light. */
    private int color;

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getIntensity() {
        return intensity;
    }

    /**
     * These setters store any value as given, with no check against 0..100.
     */
    public final void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public final int getSoftness() {
        return softness;
    }

    public final void setSoftness(int softness) {
        this.softness = softness;
    }

    public final int getRange() {
        return range;
    }

    public final void setRange(int range) {
        this.range = range;
    }

    public final int getColorTemp() {
        return colorTemp;
    }

    public final void setColorTemp(int colorTemp) {
        this.colorTemp = colorTemp;
    }

    public final int getBrightness() {
        return brightness;
    }

    public final void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
