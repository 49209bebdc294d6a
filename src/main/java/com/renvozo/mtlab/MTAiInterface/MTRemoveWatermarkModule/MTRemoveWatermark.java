/*
 * Wraps one watermark-removal output image and clones it so the copy holds its own MTAiEngineImage
 * instead of sharing the source's.
 */
package com.renvozo.mtlab.MTAiInterface.MTRemoveWatermarkModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

public class MTRemoveWatermark implements Cloneable {
    public MTAiEngineImage image = null;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTRemoveWatermark clonedRemoveWatermark = null;
        ANRTrace.e(48224);
        clonedRemoveWatermark = (MTRemoveWatermark) super.clone();
        if (clonedRemoveWatermark != null) {
            // A null image, the field's default, stays null in the copy.
            if (image != null) {
                clonedRemoveWatermark.image = (MTAiEngineImage) image.clone();
            }
        }
        ANRTrace.a(48224);
        return clonedRemoveWatermark;
    }
}
