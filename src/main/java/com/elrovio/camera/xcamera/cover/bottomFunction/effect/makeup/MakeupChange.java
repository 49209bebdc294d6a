package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import androidx.annotation.Nullable;

import com.elrovio.repository.child.makeup.MakeupMaterial;

/**
 * The makeup material just selected in the makeup panel, with whether its strength is shown (and
 * kept) with it. The view model reuses one instance and publishes it on each selection.
 */
public final class MakeupChange {
    @Nullable
    private MakeupMaterial material;
    private boolean alpha;

    @Nullable
    public MakeupMaterial getMaterial() {
        return material;
    }

    /**
     * Despite the name, this sets the material; setFlagged sets the strength flag. Read both when
     * notified, because the next selection overwrites this shared instance.
     */
    public void setWrapper(@Nullable MakeupMaterial material) {
        this.material = material;
    }

    /** Whether the material's strength is shown and saved as the look's own. */
    public boolean getAlpha() {
        return alpha;
    }

    public void setFlagged(boolean alpha) {
        this.alpha = alpha;
    }
}
