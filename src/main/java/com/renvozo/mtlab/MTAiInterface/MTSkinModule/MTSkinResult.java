/*
 * Holds the skin results of one detection pass, one MTSkin per face, with the image orientation,
 * size, normalize flag and runTime. clone deep-copies size and each MTSkin.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * Result of skin detection.
 */
public class MTSkinResult implements Cloneable {

    public int orientation;                         // orientation of the input image
    public MTAiEngineSize size;               // size of the input image
    public MTSkin[] skins;                       // skin array
    public boolean normalize;                           // whether the result is normalized
    public float runTime;

    public MTSkinResult() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48387);
        MTSkinResult result = null;
        result = (MTSkinResult) super.clone();
        if (null != result) {
            if (null != size) {
                result.size = new MTAiEngineSize(size.width, size.height);
            }

            // Each element must be non-null, since it is cloned directly. A null or empty skins
            // array is left as super.clone copied it, so it is shared with the original.
            if (null != this.skins && this.skins.length > 0) {
                MTSkin[] skinObjs = new MTSkin[this.skins.length];
                for (int idx = 0; idx < this.skins.length; ++idx) {
                    skinObjs[idx] = (MTSkin) this.skins[idx].clone();
                }
                result.skins = skinObjs;
            }
        }

        ANRTrace.a(48387);
        return result;
    }
}
