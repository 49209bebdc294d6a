/*
 * Pairs a remold type with a float value that starts at 0.0f, the level RemoldEffect reads as no
 * adjustment; the type is set at construction and both can be replaced later through setters.
 */
package com.elrovio.studio.effect.remold;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class RemoldEntity {
    /**
     * Java's default 0.0f; RemoldEffect.isEnabled and getIntensityPercent skip entries still at
     * exactly this value.
     */
    private float value;
    @NonNull
    private RemoldEnum remoldType;

    public RemoldEntity(@NonNull RemoldEnum remoldTypeEnum) {
        Intrinsics.checkNotNullParameter(remoldTypeEnum, "remoldTypeEnum") ;
        remoldType = remoldTypeEnum;
    }

    public final float getValue() {
        ANRTrace.enter(34356);
        float f = value;
        ANRTrace.exit(34356);
        return f;
    }

    @NonNull
    public final RemoldEnum getRemoldType() {
        ANRTrace.enter(34358);
        RemoldEnum remoldEnum = remoldType;
        ANRTrace.exit(34358);
        return remoldEnum;
    }

    public final void setValue(float f) {
        ANRTrace.enter(34357);
        value = f;
        ANRTrace.exit(34357);
    }

    public final void setRemoldType(@NonNull RemoldEnum remoldEnum) {
        ANRTrace.enter(34359);
        Intrinsics.checkNotNullParameter(remoldEnum, "<set-?>") ;
        remoldType = remoldEnum;
        ANRTrace.exit(34359);
    }
}
