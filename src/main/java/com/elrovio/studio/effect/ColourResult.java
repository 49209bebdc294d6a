/*
 * Pairs one AdjustEffectEnum with a float alpha as a single colour adjustment. Identity follows
 * the enum alone: equals and hashCode ignore the alpha, so two results for the same adjustment
 * compare equal whatever their values. isEnabled needs a strictly positive alpha, and the alpha
 * can be reset, set directly or copied from another result.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.sub.AdjustEffectEnum;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 单个调色效果
 */
public final class ColourResult extends BaseEffect {

    /**
     * 调色类型
     */
    @NonNull
    private final AdjustEffectEnum adjustEffectEnum;

    /**
     * 调色值
     */
    private float effectAlpha;

    @Override
    public boolean isEnabled() {
        ANRTrace.e(32614);
        // 0 and negative alphas both report disabled.
        boolean result = this.effectAlpha > 0.0F;
        ANRTrace.a(32614);
        return result;
    }

    public final void resetAlpha() {
        ANRTrace.e(32613);
        this.effectAlpha = 0.0F;
        ANRTrace.a(32613);
    }

    @Override
    public int hashCode() {
        ANRTrace.e(32616);
        // The hash comes from the enum only, matching equals, so a result keeps its hash in sets
        // and maps while its alpha changes.
        int hashCode = this.adjustEffectEnum.hashCode();
        ANRTrace.a(32616);
        return hashCode;
    }

    @NonNull
    public final AdjustEffectEnum getAdjustEffectEnum() {
        ANRTrace.e(32617);
        AdjustEffectEnum adjustEffectEnum = this.adjustEffectEnum;
        ANRTrace.a(32617);
        return adjustEffectEnum;
    }

    public final float getEffectAlpha() {
        ANRTrace.e(32618);
        float effectAlpha = this.effectAlpha;
        ANRTrace.a(32618);
        return effectAlpha;
    }

    public final void setEffectAlpha(float effectAlpha) {
        ANRTrace.e(32619);
        this.effectAlpha = effectAlpha;
        ANRTrace.a(32619);
    }

    /**
     * Copies only the alpha, and this result keeps its own adjustment type even when the source's
     * differs.
     */
    public final void copyAlphaFrom(@NonNull ColourResult colourResult) {
        ANRTrace.e(32612);
        Intrinsics.checkNotNullParameter(colourResult, "colourResult");
        this.effectAlpha = colourResult.effectAlpha;
        ANRTrace.a(32612);
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(32624);
        String result = "ColourResult(adjustEffectEnum=" + this.adjustEffectEnum + ", effectAlpha=" + this.effectAlpha + ")";
        ANRTrace.a(32624);
        return result;
    }

    public ColourResult(@NonNull AdjustEffectEnum adjustEffectEnum, float effectAlpha) {
        Intrinsics.checkNotNullParameter(adjustEffectEnum, "adjustEffectEnum");
        this.adjustEffectEnum = adjustEffectEnum;
        this.effectAlpha = effectAlpha;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(32615);
        if (this == other) {
            ANRTrace.a(32615);
            return true;
        } else if (!(other instanceof ColourResult)) {
            ANRTrace.a(32615);
            return false;
        } else {
            ColourResult otherResult = (ColourResult) other;
            // Enum constants compare by reference, and the alpha takes no part in equality.
            if (this.adjustEffectEnum != otherResult.adjustEffectEnum) {

                ANRTrace.a(32615);
                return false;
            } else {
                ANRTrace.a(32615);
                return true;
            }

        }
    }


    /** Same as {@link #getAdjustEffect()}. */
    @NonNull
    public final AdjustEffectEnum getEffectEnum() {
        // Returns the same field as getAdjustEffectEnum and getAdjustEffect, without the trace
        // calls.
        return this.adjustEffectEnum;
    }

    public final AdjustEffectEnum getAdjustEffect() {
        ANRTrace.e(32620);
        AdjustEffectEnum adjustEffectEnum = this.adjustEffectEnum;
        ANRTrace.a(32620);
        return adjustEffectEnum;
    }

    /**
     * Returns the same value as getEffectAlpha.
     */
    public final float getAlpha() {
        ANRTrace.e(32621);
        float effectAlpha = this.effectAlpha;
        ANRTrace.a(32621);
        return effectAlpha;
    }

    /**
     * Builds the result from the arguments alone and takes nothing from this instance, so
     * copyWith(e, a) matches new ColourResult(e, a).
     */
    @NonNull
    public final ColourResult copyWith(@NonNull AdjustEffectEnum adjustEffectEnum, float effectAlpha) {
        ANRTrace.e(32622);
        Intrinsics.checkNotNullParameter(adjustEffectEnum, "adjustEffectEnum");
        ColourResult result = new ColourResult(adjustEffectEnum, effectAlpha);

        ANRTrace.a(32622);
        return result;
    }

}
