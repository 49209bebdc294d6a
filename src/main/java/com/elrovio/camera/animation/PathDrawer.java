package com.elrovio.camera.animation;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable laid out around the origin (the view moves the canvas to its centre) that is brought
 * in along a path: at progress 0 it stands with the alpha and vertical offset that were set, at
 * progress 1 it is opaque and centred. The setters only store values; {@link #apply()} or
 * {@link #setProgress(float)} lays the drawable out.
 */
public final class PathDrawer {

    @Nullable
    private final Drawable drawable;
    private float width;
    private float height;
    private float alpha = 1.0F;
    private float offset;
    private float startValue;
    private float endValue = 1.0F;
    private float value;

    public PathDrawer(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    @NonNull
    public PathDrawer setWidth(float width) {
        this.width = width;
        return this;
    }

    @NonNull
    public PathDrawer setHeight(float height) {
        this.height = height;
        return this;
    }

    /** Alpha at progress 0, 0..1. */
    @NonNull
    public PathDrawer setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Vertical offset in pixels at progress 0. */
    @NonNull
    public PathDrawer setOffset(float offset) {
        this.offset = offset;
        return this;
    }

    /** The progress at animation fraction 0; also the current progress. */
    @NonNull
    public PathDrawer setStartValue(float startValue) {
        this.startValue = startValue;
        // The current progress follows, so apply before any setProgress lays the drawable out at
        // the start value.
        this.value = startValue;
        return this;
    }

    /** The progress at animation fraction 1. */
    @NonNull
    public PathDrawer setEndValue(float endValue) {
        this.endValue = endValue;
        return this;
    }

    /** Moves along the path to the animation fraction and lays the drawable out. */
    public void setProgress(float fraction) {
        // Maps the fraction from startValue to endValue: with 0 and 1, fraction 0.5 gives 0.5. Not
        // clamped here; apply clamps.
        value = startValue + (endValue - startValue) * fraction;
        apply();
    }

    /** Lays the drawable out at the current progress. */
    @NonNull
    public PathDrawer apply() {
        if (drawable != null) {
            // A value below 0 or above 1 is clamped, so alpha and offset never go past their two
            // ends.
            float p = Math.max(0.0F, Math.min(1.0F, value));
            // Example: alpha 0.2 and offset 40 at p 0.5 give alpha 0.6 and dy 20.
            float a = alpha + (1.0F - alpha) * p;
            int dy = (int) (offset * (1.0F - p));
            int halfW = (int) (width / 2);
            int halfH = (int) (height / 2);
            // Scaled to the drawable's 0..255 and clamped there, so a stored alpha outside 0..1
            // cannot pass a bad value.
            drawable.setAlpha((int) Math.max(0.0F, Math.min(255.0F, 255 * a)));
            // Centred on the origin; the halves are truncated, so width 101 gives bounds -50..50.
            drawable.setBounds(-halfW, -halfH + dy, halfW, halfH + dy);
        }
        return this;
    }

    public void draw(@NonNull Canvas canvas) {
        // Nothing is drawn until apply has run, or while width or height is under 2, since halves
        // of 0 leave the bounds empty.
        if (drawable != null && !drawable.getBounds().isEmpty()) {
            drawable.draw(canvas);
        }
    }
}
