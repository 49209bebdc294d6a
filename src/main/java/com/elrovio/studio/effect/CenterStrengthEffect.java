/*
 * Stores a float strength and a two-element center array that starts at {0.5, 0.5}; the effect
 * counts as enabled whenever strength is not exactly 0.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class CenterStrengthEffect extends BitmapEffect {

    @Override
    public boolean isEnabled() {
        ANRTrace.e(19096);
        boolean result = this.strength != 0.0F;
        ANRTrace.a(19096);
        return result;
    }

    private float strength;

    public final float getStrength() {
        ANRTrace.e(19094);
        float strength = this.strength;
        ANRTrace.a(19094);
        return strength;
    }

    public final void setStrength(float strength) {
        ANRTrace.e(19095);
        this.strength = strength;
        ANRTrace.a(19095);
    }

    /**
     * getCenter and setCenter share this array without copying it, so writes through either change
     * this effect, and setCenter rejects null but accepts any length.
     */
    @NonNull
    private float[] center = new float[]{0.5F, 0.5F};

    @NonNull
    public final float[] getCenter() {
        ANRTrace.e(19092);
        float[] center = this.center;
        ANRTrace.a(19092);
        return center;
    }

    public final void setCenter(@NonNull float[] center) {
        ANRTrace.e(19093);
        Intrinsics.checkNotNullParameter(center, "<set-?>");
        this.center = center;
        ANRTrace.a(19093);
    }
}
