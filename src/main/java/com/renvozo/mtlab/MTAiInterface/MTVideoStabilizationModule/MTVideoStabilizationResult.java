/*
 * Bundles the output of one video stabilization run and copies it. The output has matrices keyed
 * by long for the low, medium and high levels, plus flags, orientation, timing and size.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoStabilizationModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

import java.util.HashMap;

/**
 * 视频防抖模块结果信息管理
 */
public class MTVideoStabilizationResult implements Cloneable {
    public HashMap<Long, Object> matrixesHigh;
    public HashMap<Long, Object> matrixesLow;
    public HashMap<Long, Object> matrixesMedium;
    public boolean normalize;
    public int orientation;
    public float runTime;
    public MTAiEngineSize size;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48631);
        MTVideoStabilizationResult result = (MTVideoStabilizationResult) super.clone();
        if (result == null) {
            ANRTrace.end(48631);
            return result;
        }
        // HashMap.clone() is shallow: the copy gets new maps but shares the same value objects,
        // and later puts or removes on one map do not affect the other.
        if (this.matrixesLow != null) {
            result.matrixesLow = (HashMap) this.matrixesLow.clone();
        }
        if (this.matrixesMedium != null) {
            result.matrixesMedium = (HashMap) this.matrixesMedium.clone();
        }
        if (this.matrixesHigh != null) {
            result.matrixesHigh = (HashMap) this.matrixesHigh.clone();
        }
        ANRTrace.end(48631);
        return result;
    }
}
