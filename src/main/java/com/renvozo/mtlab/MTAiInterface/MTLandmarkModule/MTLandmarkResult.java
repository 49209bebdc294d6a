/*
 * Carries the output of one landmark pass: orientation, image size, a normalize flag, view and
 * projection matrices, run time and a delay frame count. clone gives a copy with its own size
 * object and its own non-empty matrix arrays.
 */
package com.renvozo.mtlab.MTAiInterface.MTLandmarkModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTLandmarkResult implements Cloneable {
    public int orientation;
    public MTAiEngineSize size;

    public boolean normalize;

    public float[] viewMat;
    public float[] projMat;
    public float runTime;

    public int delay_frame_nums = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48414);
        MTLandmarkResult cloneResult = (MTLandmarkResult) super.clone();
        // super.clone has already copied every primitive field; only the size object and the
        // arrays need their own copies.
        if (cloneResult != null) {
            if (size != null) {
                cloneResult.size = new MTAiEngineSize(size.width, size.height);
            }
            // Only non-empty arrays are copied, so a zero-length viewMat or projMat stays shared
            // between source and copy.
            if (viewMat != null && viewMat.length > 0) {
                float[] view = new float[viewMat.length];
                System.arraycopy(viewMat, 0, view, 0, viewMat.length);
                cloneResult.viewMat = view;
            }
            if (projMat != null && projMat.length > 0) {
                float[] proj = new float[projMat.length];
                System.arraycopy(projMat, 0, proj, 0, projMat.length);
                cloneResult.projMat = proj;
            }
        }
        ANRTrace.a(48414);
        return cloneResult;
    }
}
