/*
 * Immutable single-field value wrapping one LightOrb, with copy, equality, hashing and text form
 * all based on that orb alone.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class BiasLight {

    @NonNull
    private final LightOrb light;

    public BiasLight(@NonNull LightOrb light) {
        super();
        this.light = light;
    }

    // Copies with the field flagged in mask taken from the given instance.
    public static BiasLight copy$default(BiasLight biasLight, LightOrb light, int mask, Object marker) {
        ANRTrace.e(10220);
        // With bit 1 set the light comes from biasLight, so mask 1 duplicates it; with mask 0 the
        // passed light is used. marker is ignored.
        if ((mask & 1) != 0) {
            light = biasLight.light;
        }
        BiasLight copy = biasLight.copy(light);
        ANRTrace.a(10220);
        return copy;
    }

    @NonNull
    public final LightOrb getLight() {
        ANRTrace.e(10217);
        LightOrb light = this.light;
        ANRTrace.a(10217);
        return light;
    }

    /**
     * Same field as getLight, for positional unpacking.
     */
    @NonNull
    public final LightOrb component1() {
        ANRTrace.e(10218);
        LightOrb light = this.light;
        ANRTrace.a(10218);
        return light;
    }

    @NonNull
    public final BiasLight copy(@NonNull LightOrb light) {
        ANRTrace.e(10219);
        BiasLight copy = new BiasLight(light);
        ANRTrace.a(10219);
        return copy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(10223);
        boolean b4;
        // Equal when it is the same reference, or another BiasLight whose orb matches under the
        // null-tolerant Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof BiasLight) {
                BiasLight biasLight = (BiasLight) obj;
                if (Intrinsics.areEqual(this.light, biasLight.light)) {
                    b4 = true;
                    ANRTrace.a(10223);
                    return b4;
                }
            }
            b4 = false;
            ANRTrace.a(10223);
            return b4;
        }
        b4 = true;
        ANRTrace.a(10223);
        return b4;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(10222);
        LightOrb light = this.light;
        // Delegates straight to the orb's hash, so a BiasLight hashes to the same value as its
        // LightOrb; a null orb gives 0.
        int hashCode = light != null ? light.hashCode() : 0;
        ANRTrace.a(10222);
        return hashCode;
    }

    @NonNull
    public String toString() {
        ANRTrace.e(10221);
        StringBuilder sb = new StringBuilder();
        // Produces BiasLight(light=...) using the orb's own toString.
        sb.append("BiasLight(light=");
        sb.append(this.light);
        sb.append(")");
        String s = sb.toString();
        ANRTrace.a(10221);
        return s;
    }
}
