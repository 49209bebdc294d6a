/*
 * Bitmap effect holding a scale factor and a list of float values; isEnabled always returns true,
 * and each accessor is bracketed by trace calls.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ScaleEffect extends BitmapEffect {
    /**
     * Starts at 1.0f, so an unset effect scales by a factor of one.
     */
    private float scale = 1.0f;
    @NonNull
    private ArrayList<Float> values = new ArrayList<>();

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(7313);
        ANRTrace.exit(7313);
        return true;
    }

    /**
     * Returns the stored list itself, so callers' edits change this effect.
     */
    @NonNull
    public final ArrayList<Float> getValues() {
        ANRTrace.enter(7311);
        ArrayList<Float> arrayList = this.values;
        ANRTrace.exit(7311);
        return arrayList;
    }

    public final float getScale() {
        ANRTrace.enter(7309);
        float f2 = this.scale;
        ANRTrace.exit(7309);
        return f2;
    }

    /**
     * Replaces the list reference; Kotlin's check throws on null.
     */
    public final void setValues(@NonNull ArrayList<Float> arrayList) {
        ANRTrace.enter(7312);
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.values = arrayList;
        ANRTrace.exit(7312);
    }

    public final void setScale(float f2) {
        ANRTrace.enter(7310);
        this.scale = f2;
        ANRTrace.exit(7310);
    }
}
