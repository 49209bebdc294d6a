/*
 * Pairs a nullable MakeupMaterial with a selected flag, both mutable through setters.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import androidx.annotation.Nullable;

import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MakeupSelection {
    @Nullable
    private MakeupMaterial material;
    private boolean selected;

    /**
     * Passes mask 3, so both defaults apply and the result holds null and false.
     */
    public MakeupSelection() {
        this(null, false, 3, null);
    }

    public MakeupSelection(@Nullable MakeupMaterial makeupMaterial, boolean z) {
        this.material = makeupMaterial;
        this.selected = z;
    }

    @Nullable
    public final MakeupMaterial getMaterial() {
        ANRTrace.e(18906);
        MakeupMaterial value = this.material;
        ANRTrace.a(18906);
        return value;
    }

    public final void setMaterial(@Nullable MakeupMaterial makeupMaterial) {
        ANRTrace.e(18907);
        this.material = makeupMaterial;
        ANRTrace.a(18907);
    }

    public final boolean getSelected() {
        ANRTrace.e(18908);
        boolean value = this.selected;
        ANRTrace.a(18908);
        return value;
    }

    public final void setSelected(boolean z) {
        ANRTrace.e(18909);
        this.selected = z;
        ANRTrace.a(18909);
    }

    /**
     * Bit 1 of the mask replaces the material with null and bit 2 replaces the flag with false.
     * For example, mask 2 keeps the given material but forces selected to false, and mask 0 keeps
     * both arguments.
     */
    public MakeupSelection(MakeupMaterial makeupMaterial, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : makeupMaterial, (i & 2) != 0 ? false : z);
    }
}
