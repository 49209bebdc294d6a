/*
 * Bitmap effect holding a blend type, an opacity and one current style config, plus lists of float
 * values, style configs and blend types. getGroupStyleConfig and getGroupOriAlpha are second names
 * for getStyleConfigs and getFloatValues and return the same live lists, so edits through either
 * name are seen by both. isEnabled always returns true, and every accessor is bracketed by trace
 * calls.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.elrovio.studio.mixlayer.ImageStyleConfig;
import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageStyleEffect extends BitmapEffect {
    @NonNull
    private ArrayList<Float> floatValues = new ArrayList<>();
    /**
     * Defaults to the Normal blend type.
     */
    @NonNull
    private MTPasterRenderFilter.MtPsBlendType blendType = MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal;
    /**
     * Java's default of 0f holds until setOpacity runs.
     */
    private float opacity;
    @NonNull
    private ImageStyleConfig styleConfig = new ImageStyleConfig();
    /**
     * No size relation to floatValues or blendTypes is enforced here; each list is replaced on its
     * own.
     */
    @NonNull
    private ArrayList<ImageStyleConfig> styleConfigs = new ArrayList<>();
    @NonNull
    private ArrayList<MTPasterRenderFilter.MtPsBlendType> blendTypes = new ArrayList<>();

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(14071);
        ANRTrace.exit(14071);
        return true;
    }

    /**
     * Returns the stored list itself, not a copy; getGroupOriAlpha hands out this same list.
     */
    @NonNull
    public final ArrayList<Float> getFloatValues() {
        ANRTrace.enter(14067);
        ArrayList<Float> arrayList = this.floatValues;
        ANRTrace.exit(14067);
        return arrayList;
    }

    @NonNull
    public final ArrayList<MTPasterRenderFilter.MtPsBlendType> getBlendTypes() {
        ANRTrace.enter(14069);
        ArrayList<MTPasterRenderFilter.MtPsBlendType> arrayList = this.blendTypes;
        ANRTrace.exit(14069);
        return arrayList;
    }

    /**
     * Returns the stored list itself; getGroupStyleConfig hands out this same list.
     */
    @NonNull
    public final ArrayList<ImageStyleConfig> getStyleConfigs() {
        ANRTrace.enter(14061);
        ArrayList<ImageStyleConfig> arrayList = this.styleConfigs;
        ANRTrace.exit(14061);
        return arrayList;
    }

    /** A group's member style snapshots, as the style view model names them: the style config list. */
    @NonNull
    public final ArrayList<ImageStyleConfig> getGroupStyleConfig() {
        return getStyleConfigs();
    }

    /** A group's member alphas before the style, as the style view model names them: the float values. */
    @NonNull
    public final ArrayList<Float> getGroupOriAlpha() {
        return getFloatValues();
    }

    /**
     * Returns the stored config object, so changing its contents changes this effect.
     */
    @NonNull
    public final ImageStyleConfig getStyleConfig() {
        ANRTrace.enter(14059);
        ImageStyleConfig imageStyleConfig = this.styleConfig;
        ANRTrace.exit(14059);
        return imageStyleConfig;
    }

    public final float getOpacity() {
        ANRTrace.enter(14063);
        float f2 = this.opacity;
        ANRTrace.exit(14063);
        return f2;
    }

    @NonNull
    public final MTPasterRenderFilter.MtPsBlendType getBlendType() {
        ANRTrace.enter(14065);
        MTPasterRenderFilter.MtPsBlendType mtPsBlendType = this.blendType;
        ANRTrace.exit(14065);
        return mtPsBlendType;
    }

    /**
     * Replacing the list also changes what getGroupOriAlpha returns, because both read this field;
     * Kotlin's check throws on null.
     */
    public final void setFloatValues(@NonNull ArrayList<Float> arrayList) {
        ANRTrace.enter(14068);
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.floatValues = arrayList;
        ANRTrace.exit(14068);
    }

    public final void setBlendTypes(@NonNull ArrayList<MTPasterRenderFilter.MtPsBlendType> arrayList) {
        ANRTrace.enter(14070);
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.blendTypes = arrayList;
        ANRTrace.exit(14070);
    }

    /**
     * Replacing the list also changes what getGroupStyleConfig returns; Kotlin's check throws on
     * null.
     */
    public final void setStyleConfigs(@NonNull ArrayList<ImageStyleConfig> arrayList) {
        ANRTrace.enter(14062);
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.styleConfigs = arrayList;
        ANRTrace.exit(14062);
    }

    /**
     * Kotlin's check throws on null, keeping the non-null default guarantee.
     */
    public final void setStyleConfig(@NonNull ImageStyleConfig imageStyleConfig) {
        ANRTrace.enter(14060);
        Intrinsics.checkParameterIsNotNull(imageStyleConfig, "<set-?>");
        this.styleConfig = imageStyleConfig;
        ANRTrace.exit(14060);
    }

    public final void setOpacity(float f2) {
        ANRTrace.enter(14064);
        this.opacity = f2;
        ANRTrace.exit(14064);
    }

    public final void setBlendType(@NonNull MTPasterRenderFilter.MtPsBlendType mtPsBlendType) {
        ANRTrace.enter(14066);
        Intrinsics.checkParameterIsNotNull(mtPsBlendType, "<set-?>");
        this.blendType = mtPsBlendType;
        ANRTrace.exit(14066);
    }
}
