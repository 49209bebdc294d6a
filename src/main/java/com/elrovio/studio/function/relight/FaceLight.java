/*
 * Pairs a fixed LightOrb with a mutable enabled flag, with copy helpers and value equality over
 * both. Unlike the other light holders here, the mutable field takes part in equals and hashCode.
 * Calling setEnabled therefore changes how an instance compares and hashes.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FaceLight {

    @NonNull
    private final LightOrb light;
    private boolean enabled;


    public FaceLight(@NonNull LightOrb light, boolean enabled) {
        this.light = light;
        this.enabled = enabled;
    }

    /**
     * Bit 2 of i forces enabled to false regardless of z. For example, i = 2 with z = true still
     * gives a disabled light, while i = 0 keeps z. The marker is unused.
     */
    public /* synthetic */ FaceLight(
            LightOrb lightOrb, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(lightOrb, (i & 2) != 0 ? false : z);
    }

    // Copies with the fields flagged in mask taken from the given instance.
    public static FaceLight copy$default(FaceLight faceLight, LightOrb light, boolean enable,
            int mask, Object marker) {
        ANRTrace.e(5229);
        // Bit 1 takes light and bit 2 takes enabled from faceLight. The flag is read at call time,
        // so later setEnabled calls on either instance do not affect the other.
        if ((mask & 1) != 0) {
            light = faceLight.light;
        }
        if ((mask & 2) != 0) {
            enable = faceLight.enabled;
        }
        FaceLight copy = faceLight.copy(light, enable);
        ANRTrace.a(5229);
        return copy;
    }

    @NonNull
    public final LightOrb getLight() {
        ANRTrace.e(5223);
        LightOrb light = this.light;
        ANRTrace.a(5223);
        return light;
    }

    public final boolean isEnabled() {
        ANRTrace.e(5224);
        boolean enabled = this.enabled;
        ANRTrace.a(5224);
        return enabled;
    }

    public final void setEnabled(boolean z) {
        ANRTrace.e(5225);
        this.enabled = z;
        ANRTrace.a(5225);
    }


    @NonNull
    public final LightOrb component1() {
        ANRTrace.e(5226);
        LightOrb light = this.light;
        ANRTrace.a(5226);
        return light;
    }

    public final boolean component2() {
        ANRTrace.e(5227);
        boolean enabled = this.enabled;
        ANRTrace.a(5227);
        return enabled;
    }

    @NonNull
    public final FaceLight copy(@NonNull LightOrb light, boolean enable) {
        ANRTrace.e(5228);
        FaceLight copy = new FaceLight(light, enable);
        ANRTrace.a(5228);
        return copy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(5232);
        boolean z;

        // Identity returns true at once, and a non-FaceLight or null returns false. Otherwise both
        // the orb (via Intrinsics.areEqual) and the flag must match.
        if (this != obj) {
            if (obj instanceof FaceLight) {
                FaceLight faceLight = (FaceLight) obj;
                if (Intrinsics.areEqual(this.light, faceLight.light) &&
                        this.enabled == faceLight.enabled) {
                    z = true;
                } else {
                    z = false;
                }
                ANRTrace.a(5232);
                return z;
            }
            ANRTrace.a(5232);
            return false;
        }
        ANRTrace.a(5232);
        return true;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(5231);
        LightOrb lightOrb = this.light;
        int hashCode = lightOrb != null ? lightOrb.hashCode() : 0;
        // The flag adds 1 or 0 after the orb hash is scaled by 31. For example, orb hash 4 gives
        // 124 when disabled and 125 when enabled.
        int i = this.enabled ? 1 : 0;
        ANRTrace.a(5231);
        return (hashCode * 31) + i;
    }

    @NonNull
    public String toString() {
        ANRTrace.e(5230);
        // The text form labels the flag as enable=.
        String s = "FaceLight(light=" + this.light + ", enable=" + this.enabled + ")";
        ANRTrace.a(5230);
        return s;
    }
}
