/*
 * Value type recording a chosen makeup colour as a makeup type code, a material id string and an
 * alpha. equals and hashCode both use all three fields. Two getters exist for each field and
 * return the same value. copy builds a new instance from explicit values, and copyDefault fills
 * selected arguments from an existing instance before calling copy. Only alpha can change after
 * construction.
 */
package com.elrovio.camera.xcamera.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedMakeupColorData {
    private final int makeupType;
    @NonNull
    private final String materialId;
    /**
     * The only mutable field, and it takes part in hashCode. An instance held in a hash-based set
     * or map must not have its alpha changed.
     */
    private int alpha;

    public SelectedMakeupColorData(int makeupType, @NonNull String materialId, int alpha) {
        super();
        this.makeupType = makeupType;
        this.materialId = materialId;
        this.alpha = alpha;
    }

    public final int getMakeupTypeCode() {
        ANRTrace.e(40638);
        int makeupType = this.makeupType;
        ANRTrace.a(40638);
        return makeupType;
    }

    @NonNull
    public final String getMaterialIdValue() {
        ANRTrace.e(40639);
        String materialId = this.materialId;
        ANRTrace.a(40639);
        return materialId;
    }

    public final int getAlphaValue() {
        ANRTrace.e(40640);
        int alpha = this.alpha;
        ANRTrace.a(40640);
        return alpha;
    }

    public final void setAlpha(int alpha) {
        ANRTrace.e(40641);
        this.alpha = alpha;
        ANRTrace.a(40641);
    }

    public final int getMakeupType() {
        ANRTrace.e(40642);
        int makeupType = this.makeupType;
        ANRTrace.a(40642);
        return makeupType;
    }

    @NonNull
    public final String getMaterialId() {
        ANRTrace.e(40643);
        String materialId = this.materialId;
        ANRTrace.a(40643);
        return materialId;
    }

    public final int getAlpha() {
        ANRTrace.e(40644);
        int alpha = this.alpha;
        ANRTrace.a(40644);
        return alpha;
    }

    @NonNull
    public final SelectedMakeupColorData copy(int makeupType, @NonNull String materialId, int alpha) {
        ANRTrace.e(40645);
        // Rejects a null materialId with an exception before building the copy.
        Intrinsics.checkNotNullParameter(materialId, "id");
        SelectedMakeupColorData copy = new SelectedMakeupColorData(makeupType, materialId, alpha);
        ANRTrace.a(40645);
        return copy;
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(40647);
        String result = "SelectedMakeupColorMaterialData(makeupType=" + this.makeupType + ", id=" + this.materialId + ", alpha=" + this.alpha + ")";
        ANRTrace.a(40647);
        return result;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(40648);
        int makeupType = this.makeupType;
        String s = this.materialId;
        int hash = s != null ? s.hashCode() : 0;
        int alpha = this.alpha;
        // Example: makeupType 2, a material id hash h and alpha 50 give (2*31 + h)*31 + 50, using
        // int arithmetic that wraps on overflow.
        int result = ((makeupType * 31 + hash) * 31 + alpha);
        ANRTrace.a(40648);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(40649);
        boolean equal;
        if (this == other) {
            equal = true;
        } else if (other instanceof SelectedMakeupColorData) {
            SelectedMakeupColorData that = (SelectedMakeupColorData) other;
            // All three fields must match, and the id comparison is null-safe.
            equal = this.makeupType == that.makeupType && Intrinsics.areEqual(this.materialId, that.materialId) && this.alpha == that.alpha;
        } else {
            equal = false;
        }
        ANRTrace.a(40649);
        return equal;
    }

    // Fills every argument whose bit is set in mask from source, then copies
    public static SelectedMakeupColorData copyDefault(SelectedMakeupColorData source, int makeupType, String materialId, int alpha, int mask, Object marker) {
        ANRTrace.e(40646);
        // Bit 1 selects makeupType, bit 2 materialId and bit 4 alpha. Example: mask 5 keeps
        // makeupType and alpha from source and uses the passed materialId, while mask 0 copies
        // only the arguments.
        if ((mask & 1) != 0) {
            makeupType = source.makeupType;
        }

        if ((mask & 2) != 0) {
            materialId = source.materialId;
        }

        if ((mask & 4) != 0) {
            alpha = source.alpha;
        }
        SelectedMakeupColorData copy = source.copy(makeupType, materialId, alpha);
        ANRTrace.a(40646);
        return copy;
    }
}
