/*
 * Bitmap effect recording a chosen layout loader and an index, set separately; isEnabled always
 * returns true, and each accessor is bracketed by trace calls.
 */
package com.elrovio.studio.effect;

import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.res.ANRTrace;

public final class PatchedWorldEffect extends BitmapEffect {
    /**
     * Starts at -1 until setMaterialIndex runs; nothing here keeps it consistent with material.
     */
    private int materialIndex = -1;
    /**
     * Null until setMaterial runs; changing it does not touch materialIndex.
     */
    @Nullable
    private PatchWorldLoader material;

    public final int getMaterialIndex() {
        ANRTrace.enter(14442);
        int i2 = this.materialIndex;
        ANRTrace.exit(14442);
        return i2;
    }

    @Nullable
    public final PatchWorldLoader getMaterial() {
        ANRTrace.enter(14444);
        PatchWorldLoader patchWorldLoader = this.material;
        ANRTrace.exit(14444);
        return patchWorldLoader;
    }

    public final void setMaterial(@Nullable PatchWorldLoader patchWorldLoader) {
        ANRTrace.enter(14445);
        this.material = patchWorldLoader;
        ANRTrace.exit(14445);
    }

    public final void setMaterialIndex(int index) {
        ANRTrace.enter(14443);
        this.materialIndex = index;
        ANRTrace.exit(14443);
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(14446);
        ANRTrace.exit(14446);
        return true;
    }
}
