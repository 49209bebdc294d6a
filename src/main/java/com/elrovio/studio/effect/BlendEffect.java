/*
 * Bitmap effect describing a blend layer: a current blend type and opacity, plus one list of float
 * values and one list of blend types. The class keeps the two lists independently and enforces no
 * size relation between them. isEnabled always returns true, and each accessor is wrapped in trace
 * enter and exit calls.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BlendEffect extends BitmapEffect {
    @NonNull
    private ArrayList<Float> floatValues = new ArrayList<>();
    /**
     * Defaults to the Normal blend type, so a new effect never has a null blend type.
     */
    @NonNull
    private MTPasterRenderFilter.MtPsBlendType blendType = MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal;
    @NonNull
    private ArrayList<MTPasterRenderFilter.MtPsBlendType> blendTypes = new ArrayList<>();
    /**
     * Java's default of 0f holds until setOpacity runs, so a new effect starts fully transparent
     * if opacity is read as alpha.
     */
    private float opacity;

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(3925);
        ANRTrace.exit(3925);
        return true;
    }

    /**
     * Returns the stored list itself, so callers' edits change this effect's values.
     */
    @NonNull
    public final ArrayList<Float> getFloatValues() {
        ANRTrace.enter(3921);
        ArrayList<Float> arrayList = this.floatValues;
        ANRTrace.exit(3921);
        return arrayList;
    }

    /**
     * Same live-list rule as getFloatValues.
     */
    @NonNull
    public final ArrayList<MTPasterRenderFilter.MtPsBlendType> getBlendTypes() {
        ANRTrace.enter(3923);
        ArrayList<MTPasterRenderFilter.MtPsBlendType> arrayList = this.blendTypes;
        ANRTrace.exit(3923);
        return arrayList;
    }

    public final float getOpacity() {
        ANRTrace.enter(3917);
        float f2 = this.opacity;
        ANRTrace.exit(3917);
        return f2;
    }

    @NonNull
    public final MTPasterRenderFilter.MtPsBlendType getBlendType() {
        ANRTrace.enter(3919);
        MTPasterRenderFilter.MtPsBlendType mtPsBlendType = this.blendType;
        ANRTrace.exit(3919);
        return mtPsBlendType;
    }

    /**
     * Replaces the list reference; Kotlin's check throws on null.
     */
    public final void setFloatValues(@NonNull ArrayList<Float> arrayList) {
        ANRTrace.enter(3922);
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.floatValues = arrayList;
        ANRTrace.exit(3922);
    }

    public final void setBlendTypes(@NonNull ArrayList<MTPasterRenderFilter.MtPsBlendType> arrayList) {
        ANRTrace.enter(3924);
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.blendTypes = arrayList;
        ANRTrace.exit(3924);
    }

    public final void setOpacity(float f2) {
        ANRTrace.enter(3918);
        this.opacity = f2;
        ANRTrace.exit(3918);
    }

    /**
     * Kotlin's check throws on null, keeping the non-null default guarantee.
     */
    public final void setBlendType(@NonNull MTPasterRenderFilter.MtPsBlendType mtPsBlendType) {
        ANRTrace.enter(3920);
        Intrinsics.checkParameterIsNotNull(mtPsBlendType, "<set-?>");
        this.blendType = mtPsBlendType;
        ANRTrace.exit(3920);
    }
}
