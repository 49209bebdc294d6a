/*
 * Holds one video optimizer detection entry, an engine image, and copies it so that the copy gets
 * its own image object whenever one is present.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoOptimizerModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 视频优化检测模块中用于管理检测回的视频优化信息
 */
public class MTVideoOptimizer implements Cloneable {
    public MTAiEngineImage image = null;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48332);
        MTVideoOptimizer optimizer = (MTVideoOptimizer) super.clone();
        // Without this step the shallow copy from super.clone() would share one image object with
        // the original.
        if (optimizer != null && this.image != null) {
            optimizer.image = (MTAiEngineImage) this.image.clone();
        }
        ANRTrace.end(48332);
        return optimizer;
    }
}
