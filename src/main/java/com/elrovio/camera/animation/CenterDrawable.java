/*
 * Positions, scales, fades and rotates one optional Drawable around a point, driven by six
 * FloatValuer tracks. A caller sets values with the fluent setters, then passes an animation
 * fraction to applyFraction, and draws with draw on each frame. The setX forms fix both ends of a
 * track; the End and To forms start from the track's current value. applyFraction recomputes every
 * track and writes alpha and bounds into the drawable. Width and height start at 0, so nothing is
 * drawn until they are set and a fraction is applied.
 */
package com.elrovio.camera.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;

/**
 * Each FloatValuer keeps its last computed value, so the End setters animate from wherever the
 * previous run stopped.
 */
public final class CenterDrawable {
    @Nullable
    private Drawable drawable;
    @NonNull
    private final FloatValuer scale;
    @NonNull
    private final FloatValuer translationX;
    @NonNull
    private final FloatValuer translationY;
    @NonNull
    private final FloatValuer alpha;
    @NonNull
    private final FloatValuer width;
    @NonNull
    private final FloatValuer height;
    /** Rotation in degrees about the drawable's centre. */
    @NonNull
    private final FloatValuer rotation = new FloatValuer(0f);
    /**
     * Rotation from the last applyFraction, read by draw, since the drawable's bounds carry only
     * position and size.
     */
    private float currentRotation;

    /**
     * Scale and alpha start at 1 and the other tracks at 0, so a new instance is opaque, unscaled,
     * 0 by 0 and centred on the origin.
     */
    public CenterDrawable(@Nullable Drawable drawable) {
        this.scale = new FloatValuer(1f);
        this.translationX = new FloatValuer(0f);
        this.translationY = new FloatValuer(0f);
        this.alpha = new FloatValuer(1f);
        this.width = new FloatValuer(0f);
        this.height = new FloatValuer(0f);
        this.drawable = drawable;
    }

    /**
     * Same defaults as the Drawable constructor, with the drawable loaded from a resource id
     * through ResourceUtil.
     */
    public CenterDrawable(int resid) {
        this.scale = new FloatValuer(1f);
        this.translationX = new FloatValuer(0f);
        this.translationY = new FloatValuer(0f);
        this.alpha = new FloatValuer(1f);
        this.width = new FloatValuer(0f);
        this.height = new FloatValuer(0f);
        this.drawable = ResourceUtil.getDrawable(resid);
    }

    /**
     * Example: width 100, height 60, scale 0.5 and translation (200, 300) give half-sizes 25 and
     * 15 and bounds (175, 285, 225, 315).
     */
    public final void applyFraction(float frac) {
        float s = scale.computeValue(frac);
        // The int cast truncates, so an odd scaled size loses a pixel: height 61 at scale 1 gives
        // half-height 30 and a bounds height of 60.
        int dH = (int) ((height.computeValue(frac) * s) / 2);
        int dW = (int) ((width.computeValue(frac) * s) / 2);
        int pX = (int) translationX.computeValue(frac);
        int pY = (int) translationY.computeValue(frac);
        float a = alpha.computeValue(frac);
        currentRotation = rotation.computeValue(frac);
        if (drawable != null) {
            // Alpha is a 0..1 track scaled to the drawable's 0..255 range; clamping keeps an
            // overshoot such as 1.2 (306) at 255.
            drawable.setAlpha((int) FloatValuer.clamp(255 * a, 0f, 255f));
        }
        if (drawable != null) {
            // Bounds are centred on the origin here and shifted by the translation below, so the
            // translation is where the centre lands.
            drawable.setBounds(-dW, -dH, dW, dH);
        }
        if (drawable != null) {
            Rect rect = drawable.getBounds();
            if (rect != null) {
                rect.offset(pX, pY);
            }
        }
    }

    public final void draw(@NonNull Canvas canvas) {
        // Zero-size bounds skip drawing, as happens before any applyFraction or while width or
        // height is 0.
        int w = drawable != null ? drawable.getBounds() != null ? drawable.getBounds().width() : 0 : 0;
        int h = drawable != null ? drawable.getBounds() != null ? drawable.getBounds().height() : 0 : 0;
        if (w <= 0 || h <= 0) {
            return;
        }
        if (drawable != null) {
            if (currentRotation != 0f) {
                Rect bounds = drawable.getBounds();
                // save and restoreToCount limit the rotation to this drawable, so later drawing on
                // the same canvas is not turned.
                int save = canvas.save();
                // The pivot is the bounds centre, which is the translated point, so the drawable
                // spins in place.
                canvas.rotate(currentRotation, bounds.exactCenterX(), bounds.exactCenterY());
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Hit test on the unrotated bounds, with coordinates truncated to int; Rect.contains excludes
     * the right and bottom edges.
     */
    public final boolean containsPoint(float x, float y) {
        return drawable != null && drawable.getBounds() != null && drawable.getBounds().contains((int) x, (int) y);
    }

    public final @Nullable Drawable getDrawable() {
        return drawable;
    }

    public final void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    public final @NonNull FloatValuer getScaleValue() {
        return scale;
    }

    public final @NonNull FloatValuer getTranslationX() {
        return translationX;
    }

    public final @NonNull FloatValuer getTranslationY() {
        return translationY;
    }

    public final @NonNull FloatValuer getAlphaValue() {
        return alpha;
    }

    public final @NonNull FloatValuer getWidthValue() {
        return width;
    }

    public final @NonNull FloatValuer getHeightValue() {
        return height;
    }

    public final @NonNull CenterDrawable setScale(float value) {
        scale.setAllValues(value);
        return this;
    }

    public final @NonNull CenterDrawable setTranslationX(float value) {
        translationX.setAllValues(value);
        return this;
    }

    public final @NonNull CenterDrawable setTranslationY(float value) {
        translationY.setAllValues(value);
        return this;
    }

    public final @NonNull CenterDrawable setAlpha(float value) {
        alpha.setAllValues(value);
        return this;
    }

    public final @NonNull CenterDrawable setWidth(float value) {
        width.setAllValues(value);
        return this;
    }

    public final @NonNull CenterDrawable setHeight(float value) {
        height.setAllValues(value);
        return this;
    }

    /**
     * Starts from the track's last computed value, so the next run continues from where the
     * previous one left the drawable.
     */
    public final @NonNull CenterDrawable setScaleEnd(float end) {
        scale.setEndFromValue(end);
        return this;
    }

    public final @NonNull CenterDrawable setTranslationXEnd(float end) {
        translationX.setEndFromValue(end);
        return this;
    }

    public final @NonNull CenterDrawable setTranslationYEnd(float end) {
        translationY.setEndFromValue(end);
        return this;
    }

    public final @NonNull CenterDrawable setAlphaEnd(float end) {
        alpha.setEndFromValue(end);
        return this;
    }

    /** Same as {@link #applyFraction}. */
    public final void update(float fraction) {
        applyFraction(fraction);
    }

    /** Same as {@link #setScaleEnd}. */
    public final @NonNull CenterDrawable scaleTo(float end) {
        return setScaleEnd(end);
    }

    /** Same as {@link #setAlphaEnd}. */
    public final @NonNull CenterDrawable alphaTo(float end) {
        return setAlphaEnd(end);
    }

    /** Moves back (or on) to this offset on both axes. */
    public final @NonNull CenterDrawable offsetTo(float end) {
        return setTranslationXEnd(end).setTranslationYEnd(end);
    }

    /**
     * Applying fraction 1 puts every track at its end value.
     */
    public final @NonNull CenterDrawable reset() {
        applyFraction(1f);
        return this;
    }

    public final @NonNull FloatValuer getRotationValue() {
        return rotation;
    }

    /** Sets the rotation (degrees) at both ends of the animation. */
    public final @NonNull CenterDrawable setRotation(float value) {
        rotation.setAllValues(value);
        return this;
    }

    /** The next animation turns from the current rotation to end. */
    public final @NonNull CenterDrawable toRotation(float end) {
        rotation.setEndFromValue(end);
        return this;
    }

    /** Same as {@link #alphaTo(float)}. */
    public final @NonNull CenterDrawable toAlpha(float end) {
        return alphaTo(end);
    }

    /** Same as {@link #scaleTo(float)}. */
    public final @NonNull CenterDrawable toScale(float end) {
        return scaleTo(end);
    }

    /** Applies the values set so far (the animation's start) to the drawable's bounds and alpha. */
    public final @NonNull CenterDrawable commit() {
        applyFraction(0f);
        return this;
    }
}
