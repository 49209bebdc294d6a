/*
 * Carries one material tracking pass: orientation, frame size, the tracked materials, a normalize
 * flag and run time. clone copies the size and rebuilds the materials array by cloning each entry
 * with MTMaterial.clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTMaterialTrackingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTMaterialResult implements Cloneable {
    public int orientation;
    public MTAiEngineSize size;
    public MTMaterial[] materials;

    public boolean normalize;

    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48620);
        MTMaterialResult cloneResult = (MTMaterialResult) super.clone();
        if (cloneResult != null) {
            if (size != null) {
                cloneResult.size = new MTAiEngineSize(size.width, size.height);
            }
            if (materials != null && materials.length > 0) {
                // This local array shadows the field; this.materials is the source being copied.
                MTMaterial[] materials = new MTMaterial[this.materials.length];
                for (int i = 0; i < this.materials.length; i++) {
                    // Every element is cloned, so a null entry in a non-empty array throws
                    // NullPointerException here.
                    materials[i] = (MTMaterial) this.materials[i].clone();
                }
                cloneResult.materials = materials;
            }
        }
        ANRTrace.a(48620);
        return cloneResult;
    }
}
