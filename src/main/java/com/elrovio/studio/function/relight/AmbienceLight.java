/*
 * Immutable value holding a left and a right LightOrb, with value equality, hashing, text form and
 * copy helpers over both fields. The two orbs are fixed at construction. copy and copy$default
 * build new instances instead of changing one, and equals, hashCode and toString all read both
 * fields in left-then-right order.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class AmbienceLight {

    @NonNull
    private final LightOrb leftLight;

    @NonNull
    private final LightOrb rightLight;


    public AmbienceLight(@NonNull LightOrb leftLight, @NonNull LightOrb rightLight) {
        super();
        this.leftLight = leftLight;
        this.rightLight = rightLight;
    }

    // Copies with the fields flagged in mask taken from the given instance.
    public static AmbienceLight copy$default(AmbienceLight light, LightOrb leftLight,
            LightOrb rightLight, int mask, Object marker) {
        ANRTrace.e(22922);
        // Bit 1 takes leftLight from light and bit 2 takes rightLight; marker is not read.
        // Example: mask 2 keeps the passed leftLight and takes rightLight from light, while mask 3
        // yields a field-for-field duplicate.
        if ((mask & 1) != 0) {
            leftLight = light.leftLight;
        }
        if ((mask & 2) != 0) {
            rightLight = light.rightLight;
        }
        AmbienceLight copy = light.copy(leftLight, rightLight);
        ANRTrace.a(22922);
        return copy;
    }

    @NonNull
    public final LightOrb getLeftLight() {
        ANRTrace.e(22917);
        LightOrb leftLight = this.leftLight;
        ANRTrace.a(22917);
        return leftLight;
    }

    @NonNull
    public final LightOrb getRightLight() {
        ANRTrace.e(22918);
        LightOrb rightLight = this.rightLight;
        ANRTrace.a(22918);
        return rightLight;
    }

    /**
     * component1 and component2 return the same fields as getLeftLight and getRightLight, in
     * declaration order, for positional unpacking.
     */
    @NonNull
    public final LightOrb component1() {
        ANRTrace.e(22919);
        LightOrb leftLight = this.leftLight;
        ANRTrace.a(22919);
        return leftLight;
    }

    @NonNull
    public final LightOrb component2() {
        ANRTrace.e(22920);
        LightOrb rightLight = this.rightLight;
        ANRTrace.a(22920);
        return rightLight;
    }

    @NonNull
    public final AmbienceLight copy(@NonNull LightOrb leftLight, @NonNull LightOrb rightLight) {
        ANRTrace.e(22921);
        AmbienceLight copy = new AmbienceLight(leftLight, rightLight);
        ANRTrace.a(22921);
        return copy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(22925);
        boolean b6;
        // The same reference returns true at once. Otherwise both orbs must match under
        // Intrinsics.areEqual, which also treats two nulls as equal, and any non-AmbienceLight,
        // including null, gives false.
        if (this != obj) {
            if (obj instanceof AmbienceLight) {
                AmbienceLight light = (AmbienceLight) obj;
                if (Intrinsics.areEqual(this.leftLight, light.leftLight) &&
                        Intrinsics.areEqual(this.rightLight, light.rightLight)) {
                    b6 = true;
                    ANRTrace.a(22925);
                    return b6;
                }
            }
            b6 = false;
            ANRTrace.a(22925);
            return b6;
        }
        b6 = true;
        ANRTrace.a(22925);
        return b6;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(22924);
        LightOrb leftLightOrb = this.leftLight;
        int hashCode = 0;
        // Combines as left*31 + right, with a null orb counting as 0. For example, orb hashes 2
        // and 5 give 67, while swapping the orbs gives 5*31+2 = 157, so order matters.
        if (leftLightOrb != null) {
            hashCode = leftLightOrb.hashCode();
        }
        LightOrb rightLightOrb = this.rightLight;
        int rightHashCode = 0;
        if (rightLightOrb != null) {
            rightHashCode = rightLightOrb.hashCode();
        }
        ANRTrace.a(22924);
        return (hashCode * 31) + rightHashCode;
    }

    @NonNull
    public String toString() {
        ANRTrace.e(22923);
        StringBuilder sb = new StringBuilder();
        sb.append("AmbienceLight(leftLight=");
        sb.append(leftLight);
        sb.append(", ");
        sb.append("rightLight=");
        sb.append(rightLight);
        sb.append(")");
        String s = sb.toString();
        ANRTrace.a(22923);
        return s;
    }
}
