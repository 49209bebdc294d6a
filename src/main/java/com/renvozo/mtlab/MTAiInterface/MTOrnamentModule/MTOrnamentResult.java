/*
 * Holds one ornament-detection result (image size, orientation, normalize flag, run time and found
 * ornaments) and deep-copies it so the clone shares no size object or ornament with the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTOrnamentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTOrnamentResult implements Cloneable {
    public MTAiEngineSize size;
    public boolean normalize;
    public int orientation;
    public float runTime;
    public MTOrnament[] ornaments;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTOrnamentResult clonedOrnamentResult = null;
        ANRTrace.e(48282);
        clonedOrnamentResult = (MTOrnamentResult) super.clone();
        if (clonedOrnamentResult != null) {
            if (size != null) {
                clonedOrnamentResult.size = new MTAiEngineSize(size.width, size.height);
            }

            // A null or zero-length array keeps the reference super.clone copied.
            if (ornaments != null && ornaments.length > 0) {
                MTOrnament[] clonedOrnaments = new MTOrnament[ornaments.length];
                for (int n = 0; n < ornaments.length; ++n) {
                    // Each element is cloned through MTOrnament.clone; a null element throws
                    // NullPointerException here.
                    clonedOrnaments[n] = (MTOrnament) ornaments[n].clone();
                }
                clonedOrnamentResult.ornaments = clonedOrnaments;
            }
        }
        ANRTrace.a(48282);
        return clonedOrnamentResult;
    }
}
