/*
 * Factory of background drawables. Each call returns a new GradientDrawable or StateListDrawable,
 * configured with colors, corner radii and strokes. Some methods convert sizes from dp through
 * ViewUtils.dpToPx, while createSolid, createPinkGradient and createWarmGradient apply their
 * radius unchanged. The methods hold no state, so the shared INSTANCE can be used from anywhere.
 */
package com.elrovio.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeDrawables {

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ShapeDrawables INSTANCE = new ShapeDrawables();

    private ShapeDrawables() {
    }


    /**
     * Fills in default arguments according to the bit mask. When bit value 2 is set,
     * gradientRadius becomes 100; for example, mask 2 turns the call into createRadialGradient(f,
     * 100). Other bits leave f2 as passed.
     */
    public static /* synthetic */ GradientDrawable createRadialGradient$default(ShapeDrawables shapeDrawables, float f, float f2, int i, Object obj) {
        if ((i & 2) != 0) {
            f2 = 100.0f;
        }
        return shapeDrawables.createRadialGradient(f, f2);
    }

    @NonNull
    public final StateListDrawable createSelector(@NonNull Drawable normalDrawable, @NonNull Drawable pressedDrawable) {

        // A null argument fails at once with an exception that names the parameter, before any
        // drawable is built.
        Intrinsics.checkNotNullParameter(normalDrawable, "normalDrawable");
        Intrinsics.checkNotNullParameter(pressedDrawable, "pressedDrawable");

        StateListDrawable drawable = new StateListDrawable();
        // Keyed on press: the pressed drawable shows while pressed, the normal
        // one otherwise.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // The negative attribute matches any state without press, so this entry works as the
        // fallback.
        drawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        return drawable;
    }


    /**
     * 创建圆形渐变背景
     */
    @NonNull
    public final GradientDrawable createRadialGradient(float cornerRadius, float gradientRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // gradientRadius is given in dp and converted here, and cornerRadius is converted the same
        // way below.
        drawable.setGradientRadius(ViewUtils.dpToPx(gradientRadius));
        // Center fractions are relative to the bounds, so y -0.5 places the center half a height
        // above the top edge.
        drawable.setGradientCenter(0.5f, -0.5f);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // Two stops, running from the gradient center out to gradientRadius.
        drawable.setColors(new int[]{ViewUtils.getColor(ResCOLOR.Premium_Black), ViewUtils.getColor(ResCOLOR.color_222222)});
        drawable.setCornerRadius(ViewUtils.dpToPx(cornerRadius));
        return drawable;
    }

    @NonNull
    public final GradientDrawable createSolid(@ColorInt int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        // radius is applied in pixels as given, with no dp conversion.
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    @NonNull
    public final GradientDrawable createPrimaryAStroke() {
        // Two equal stops make a flat fill through the gradient constructor, with 10 dp corners
        // and a 1.5 dp stroke in Primary_A.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0xFFFFFFFF, 0xFFFFFFFF});
        drawable.setCornerRadius(ViewUtils.dpToPx(10));
        drawable.setStroke(ViewUtils.dpToPx(1.5f), ViewUtils.getColor(ResCOLOR.Primary_A));
        return drawable;
    }

    @NonNull
    public final GradientDrawable createPrimaryBStroke() {
        // Same as createPrimaryAStroke except that the stroke color is Primary_B.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0xFFFFFFFF, 0xFFFFFFFF});
        drawable.setCornerRadius(ViewUtils.dpToPx(10));
        drawable.setStroke(ViewUtils.dpToPx(1.5f), ViewUtils.getColor(ResCOLOR.Primary_B));
        return drawable;
    }

    @NonNull
    public final GradientDrawable createPinkGradient(float radius) {
        // Three resource colors run left to right, and radius is applied in pixels without
        // conversion.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ViewUtils.getColor(ResCOLOR.color_fd5a5c),
                        ViewUtils.getColor(ResCOLOR.color_fe537f),
                        ViewUtils.getColor(ResCOLOR.color_ff48b1)});
        drawable.setCornerRadius(radius);
        return drawable;

    }

    @NonNull
    public final GradientDrawable createTriGradient() {
        // The first and last stops are equal, so the diagonal band is symmetric. No corner radius
        // is set.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0xFF111111, 0xFF222222, 0xFF111111});
        return drawable;
    }

    /**
     * @param cornerRaidus 圆角半径
     */
    @NonNull
    public final GradientDrawable createWarmGradient(float cornerRaidus) {
        // Four fixed ARGB stops run left to right, and cornerRaidus is applied in pixels without
        // conversion.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        0xFFFF99D6,
                        0xFFBAACFC,
                        0xFF6ADAF8,
                        0xFFAFF2C0});
        drawable.setCornerRadius(cornerRaidus);
        return drawable;
    }

    @NonNull
    public final GradientDrawable createFourColorGradient() {
        // Uses the same four stops as createWarmGradient but sets no corner radius.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFF99D6, 0xFFBAACFC, 0xFF6ADAF8, 0xFFAFF2C0});
        return drawable;
    }
}
