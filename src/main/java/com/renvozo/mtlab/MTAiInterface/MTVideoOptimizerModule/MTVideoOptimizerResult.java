/*
 * Bundles the output of one video optimizer run: flags, orientation, timing, size and the
 * per-entry array. Copies of it share neither the size nor the entries with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoOptimizerModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * 视频优化模块结果信息管理
 */
public class MTVideoOptimizerResult implements Cloneable {
    public boolean normalize;
    public int orientation;
    public float runTime;
    public MTAiEngineSize size;
    public MTVideoOptimizer[] videoOptimizers;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48523);
        MTVideoOptimizerResult result = (MTVideoOptimizerResult) super.clone();
        if (result == null) {
            ANRTrace.end(48523);
            return result;
        }
        if (this.size != null) {
            result.size = new MTAiEngineSize(this.size.width, this.size.height);
        }
        // A null or empty array keeps the shallow-copied reference. Each element is cloned through
        // MTVideoOptimizer.clone(), so a null element throws NullPointerException.
        if (this.videoOptimizers != null && this.videoOptimizers.length > 0) {
            result.videoOptimizers = new MTVideoOptimizer[this.videoOptimizers.length];
            for (int i = 0; i < this.videoOptimizers.length; i++) {
                result.videoOptimizers[i] = (MTVideoOptimizer) this.videoOptimizers[i].clone();
            }
        }
        ANRTrace.end(48523);
        return result;
    }
}
