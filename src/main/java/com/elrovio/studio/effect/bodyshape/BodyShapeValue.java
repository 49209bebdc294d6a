/*
 * Mutable value pairing a BodyShapeEnum with an alpha amount and a disable flag. The mask
 * constructor and copyDefault take defaults by bit. The constructor fills in zero and false, while
 * copyDefault fills in fields from an existing instance, which resetAdjustedShapes uses to
 * snapshot base values. equals and hashCode cover all three fields, so changing alpha or the flag
 * changes both results.
 */
package com.elrovio.studio.effect.bodyshape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 美型
 */
public final class BodyShapeValue {

    //美型对象
    @NonNull
    private BodyShapeEnum shape;
    //美型数值变化
    private float alpha;
    //美型是否禁用
    private boolean disable;

    public BodyShapeValue(@NonNull BodyShapeEnum bodyShapeEnum, float alpha, boolean disable) {
        Intrinsics.checkNotNullParameter(bodyShapeEnum, "bodyShapeEnum");
        this.shape = bodyShapeEnum;
        this.alpha = alpha;
        this.disable = disable;
    }

    // 按 mask 使用默认值：alpha 为 0，disable 为 false
    public BodyShapeValue(BodyShapeEnum bodyShapeEnum, float alpha, boolean disable, int mask, DefaultConstructorMarker marker) {
        this(bodyShapeEnum, (mask & 2) != 0 ? 0.0F : alpha, (mask & 4) != 0 ? false : disable);
    }

    @NonNull
    public final BodyShapeEnum getShape() {
        ANRTrace.e(24273);
        BodyShapeEnum result = this.shape;
        ANRTrace.a(24273);
        return result;
    }

    public final float getAlpha() {
        ANRTrace.e(24274);
        float result = this.alpha;
        ANRTrace.a(24274);
        return result;
    }

    public final boolean isDisable() {
        ANRTrace.e(24275);
        boolean result = this.disable;
        ANRTrace.a(24275);
        return result;
    }

    @NonNull
    public final BodyShapeValue copy(@NonNull BodyShapeEnum bodyShapeEnum, float alpha, boolean disable) {
        ANRTrace.e(24276);
        Intrinsics.checkNotNullParameter(bodyShapeEnum, "bodyShapeEnum");
        // Always builds a new instance and leaves this one unchanged.
        BodyShapeValue copied = new BodyShapeValue(bodyShapeEnum, alpha, disable);
        ANRTrace.a(24276);
        return copied;
    }

    public static BodyShapeValue copyDefault(BodyShapeValue entity, BodyShapeEnum shapeEnum, float alpha, boolean disable, int mask, Object marker) {
        ANRTrace.e(24277);
        // Bits 1, 2 and 4 of mask take shape, alpha and disable from entity instead of the
        // arguments. For example, mask 7 is a full copy, and mask 6 keeps the given shape but
        // copies alpha and disable.
        if ((mask & 1) != 0) {
            shapeEnum = entity.shape;
        }
        if ((mask & 2) != 0) {
            alpha = entity.alpha;
        }
        if ((mask & 4) != 0) {
            disable = entity.disable;
        }
        BodyShapeValue copied = entity.copy(shapeEnum, alpha, disable);
        ANRTrace.a(24277);
        return copied;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(24280);
        boolean result;
        if (this != other) {
            if (other instanceof BodyShapeValue) {
                BodyShapeValue value = (BodyShapeValue) other;
                // Float.compare makes NaN equal to NaN and 0.0 different from -0.0, which matches
                // the floatToIntBits used in hashCode.
                result = Intrinsics.areEqual(this.shape, value.shape) && Float.compare(this.alpha, value.alpha) == 0 && this.disable == value.disable;
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        ANRTrace.a(24280);
        return result;
    }

    /**
     * Reads the same field as getAlpha.
     */
    public final float getAlphaValue() {
        ANRTrace.e(24269);
        float result = this.alpha;
        ANRTrace.a(24269);
        return result;
    }

    public final void setAlpha(float alpha) {
        ANRTrace.e(24270);
        // No range check is made; any float, negative included, is stored.
        this.alpha = alpha;
        ANRTrace.a(24270);
    }

    @NonNull
    public final BodyShapeEnum getShapeEnum() {
        ANRTrace.e(24267);
        BodyShapeEnum result = this.shape;
        ANRTrace.a(24267);
        return result;
    }

    public final void setShape(@NonNull BodyShapeEnum shape) {
        ANRTrace.e(24268);
        Intrinsics.checkNotNullParameter(shape, "<set-?>");
        this.shape = shape;
        ANRTrace.a(24268);
    }

    /**
     * Reads the same field as isDisable.
     */
    public final boolean isDisableFlag() {
        ANRTrace.e(24271);
        boolean result = this.disable;
        ANRTrace.a(24271);
        return result;
    }

    public final void setDisable(boolean disable) {
        ANRTrace.e(24272);
        this.disable = disable;
        ANRTrace.a(24272);
    }

    @Override
    public int hashCode() {
        ANRTrace.e(24279);
        BodyShapeEnum shapeEnum = this.shape;
        // A multiplier-31 chain over the shape, the alpha bits and disable as 1 or 0, the same
        // fields that equals compares.
        int result = (shapeEnum != null ? shapeEnum.hashCode() : 0) * 31 + Float.floatToIntBits(this.alpha);
        int disableHash = this.disable ? 1 : 0;
        ANRTrace.a(24279);
        return result * 31 + disableHash;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(24278);
        String result = "BodyShapeEntity(bodyShapeEnum=" + this.shape + ", alpha=" + this.alpha + ", disable=" + this.disable + ")";
        ANRTrace.a(24278);
        return result;
    }
}
