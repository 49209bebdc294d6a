/*
 * Holds every image detection for one frame plus run time, orientation, normalize flag and size.
 * clone() builds a copy whose size, detection array and each detection in it are new objects.
 */
package com.renvozo.mtlab.MTAiInterface.MTImageDetectionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTImageDetectionResult implements Cloneable {
    public MTImageDetection[] imagedetections;
    public float runTime;
    public int orientation;
    public boolean normalize;
    public MTAiEngineSize size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48188);
        MTImageDetectionResult item = (MTImageDetectionResult) super.clone();
        if (null != item) {
            if (null != this.size) {
                item.size = new MTAiEngineSize(this.size.width, this.size.height);
            }
            // Each element is copied through MTImageDetection.clone(), so every slot must be
            // non-null; a null or empty array keeps the reference super.clone copied.
            if (null != this.imagedetections && this.imagedetections.length > 0) {
                MTImageDetection[] imagedetections = new MTImageDetection[this.imagedetections.length];
                for (int i = 0; i < this.imagedetections.length; i++) {
                    imagedetections[i] = (MTImageDetection) this.imagedetections[i].clone();
                }
                item.imagedetections = imagedetections;
            }
        }
        ANRTrace.end(48188);
        return item;
    }
}
