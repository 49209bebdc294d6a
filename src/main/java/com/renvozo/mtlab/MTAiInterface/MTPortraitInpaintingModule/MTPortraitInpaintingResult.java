/*
 * Holds one portrait-inpainting result (run time, orientation, normalize flag, image size and the
 * inpainting output) and deep-copies it on clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTPortraitInpaintingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTPortraitInpaintingResult implements Cloneable {
    public float runTime;
    public boolean normalize;
    public int orientation;
    public MTAiEngineSize size;
    public MTPortraitInpainting inpainting;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTPortraitInpaintingResult clonedPortraitResult = null;
        ANRTrace.e(48494);
        clonedPortraitResult = (MTPortraitInpaintingResult) super.clone();
        if (clonedPortraitResult != null) {
            if (size != null) {
                // A new size object keeps the copy's dimensions independent; a null size stays
                // null.
                clonedPortraitResult.size = new MTAiEngineSize(size.width, size.height);
            }
            if (inpainting != null) {
                // The inpainting output is cloned in turn, which copies its byte array.
                clonedPortraitResult.inpainting = (MTPortraitInpainting) inpainting.clone();
            }
        }
        ANRTrace.a(48494);
        return clonedPortraitResult;
    }
}
