/*
 * Holds one watermark-removal result (run time, orientation, normalize flag, image size and the
 * per-item outputs) and deep-copies it on clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTRemoveWatermarkModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTRemoveWatermarkResult implements Cloneable {
    public float runTime;
    public boolean normalize;
    public int orientation;
    public MTAiEngineSize size;
    public MTRemoveWatermark[] removeWatermarks;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTRemoveWatermarkResult clonedRemoveResult = null;
        ANRTrace.e(48237);
        clonedRemoveResult = (MTRemoveWatermarkResult) super.clone();
        if (clonedRemoveResult != null) {
            if (size != null) {
                // A fresh size object is built; a null size stays null.
                clonedRemoveResult.size = new MTAiEngineSize(size.width, size.height);
            }
            // A null or empty array keeps the reference super.clone copied, so an empty array is
            // shared with the source.
            if (removeWatermarks != null && removeWatermarks.length > 0) {
                MTRemoveWatermark[] clonedWatermarkArr = new MTRemoveWatermark[removeWatermarks.length];
                for (int n = 0; n < removeWatermarks.length; ++n) {
                    // Each element is cloned in turn; a null element throws NullPointerException.
                    clonedWatermarkArr[n] = (MTRemoveWatermark) removeWatermarks[n].clone();
                }
                clonedRemoveResult.removeWatermarks = clonedWatermarkArr;
            }
        }
        ANRTrace.a(48237);
        return clonedRemoveResult;
    }
}
