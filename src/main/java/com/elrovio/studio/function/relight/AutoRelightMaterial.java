/*
 * Describes one auto-relight preset by a string id, a string resource id for its name and a suffle
 * text, plus a mutable strength that starts at 70. Equality, hashing, copying and toString cover
 * only the three constructor fields. strength is therefore per-instance state: it is ignored when
 * comparing and is not carried into copies. getConfigPath, getTitle and getDes expose the same
 * fields for display and configuration lookup, and getTitle resolves the name resource on each
 * call.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class AutoRelightMaterial {
    @NonNull
    private final String id;

    private final int nameResId;

    @NonNull
    private final String suffle;

    /**
     * The 0 to 100 range is only declared by the annotation; setStrength stores whatever value it
     * is given.
     */
    @IntRange(from = 0, to = 100)
    private int strength;


    public AutoRelightMaterial(@NonNull String id, int nameResId, @NonNull String suffle) {
        super();
        this.id = id;
        this.nameResId = nameResId;
        this.suffle = suffle;
        // Every instance, copies included, starts at 70, since the constructor has no strength
        // parameter.
        this.strength = 70;
    }

    // Copies with the fields flagged in mask taken from the given instance.
    public static AutoRelightMaterial copy$default(AutoRelightMaterial material, String id,
            int nameResId, String suffle, int mask, Object marker) {
        ANRTrace.e(424);
        // Bits 1, 2 and 4 pick id, nameResId and suffle from material; marker is unused. The
        // result's strength is 70 whatever material's strength was.
        if ((mask & 1) != 0) {
            id = material.id;
        }
        if ((mask & 2) != 0) {
            nameResId = material.nameResId;
        }
        if ((mask & 4) != 0) {
            suffle = material.suffle;
        }
        AutoRelightMaterial copy = material.copy(id, nameResId, suffle);
        ANRTrace.a(424);
        return copy;
    }

    @NonNull
    public final String getId() {
        ANRTrace.e(417);
        String id = this.id;
        ANRTrace.a(417);
        return id;
    }

    public final int getNameResId() {
        ANRTrace.e(418);
        int nameResId = this.nameResId;
        ANRTrace.a(418);
        return nameResId;
    }

    @NonNull
    public final String getSuffle() {
        ANRTrace.e(419);
        String suffle = this.suffle;
        ANRTrace.a(419);
        return suffle;
    }

    public final int getStrength() {
        ANRTrace.e(415);
        int strength = this.strength;
        ANRTrace.a(415);
        return strength;
    }

    public final void setStrength(int i) {
        ANRTrace.e(416);
        this.strength = i;
        ANRTrace.a(416);
    }


    @NonNull
    public final String component1() {
        ANRTrace.e(420);
        String id = this.id;
        ANRTrace.a(420);
        return id;
    }

    public final int component2() {
        ANRTrace.e(421);
        int nameResId = this.nameResId;
        ANRTrace.a(421);
        return nameResId;
    }

    @NonNull
    public final String component3() {
        ANRTrace.e(422);
        String suffle = this.suffle;
        ANRTrace.a(422);
        return suffle;
    }

    @NonNull
    public final AutoRelightMaterial copy(
            @NonNull String id, int nameResId, @NonNull String suffle) {
        ANRTrace.e(423);
        AutoRelightMaterial copy = new AutoRelightMaterial(id, nameResId, suffle);
        ANRTrace.a(423);
        return copy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(427);
        boolean b6;
        if (this != obj) {
            if (obj instanceof AutoRelightMaterial) {
                AutoRelightMaterial material = (AutoRelightMaterial) obj;
                // strength is left out, so two presets that differ only in strength compare equal.
                if (Intrinsics.areEqual(this.id, material.id) &&
                        this.nameResId == material.nameResId &&
                        Intrinsics.areEqual(this.suffle, material.suffle)) {
                    b6 = true;
                    ANRTrace.a(427);
                    return b6;
                }
            }
            b6 = false;
            ANRTrace.a(427);
            return b6;
        }
        b6 = true;
        ANRTrace.a(427);
        return b6;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(426);
        String str = this.id;
        int hashCode = 0;
        if (str != null) {
            hashCode = str.hashCode();
        }
        // Folds the fields as ((idHash*31)+nameResId)*31+suffleHash, with null strings counting as
        // 0. For example, string hashes 1 and 3 with nameResId 2 give 33*31+3 = 1026.
        int i = ((hashCode * 31) + this.nameResId) * 31;
        String str2 = this.suffle;
        int suffleHashCode = 0;
        if (str2 != null) {
            suffleHashCode = str2.hashCode();
        }
        ANRTrace.a(426);
        return i + suffleHashCode;
    }

    /**
     * Lists id, nameResId and suffle; strength is omitted, as it is in equals.
     */
    @NonNull
    public String toString() {
        ANRTrace.e(425);
        StringBuilder sb = new StringBuilder();
        sb.append("AutoRelightMaterial(id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("nameResId=");
        sb.append(this.nameResId);
        sb.append(", ");
        sb.append("suffle=");
        sb.append(this.suffle);
        sb.append(")");
        String s = sb.toString();
        ANRTrace.a(425);
        return s;
    }

    /** The folder under studio/relight that holds this preset's ar configuration. */
    @NonNull
    public final String getConfigPath() {
        return id;
    }

    /** The preset's shown name. */
    @NonNull
    public final String getTitle() {
        // Looked up through ResourceUtil on every call; nothing is cached on the instance.
        return ResourceUtil.getString(nameResId);
    }

    /** The number shown after the name, empty for presets that have none. */
    @NonNull
    public final String getDes() {
        return suffle;
    }
}
