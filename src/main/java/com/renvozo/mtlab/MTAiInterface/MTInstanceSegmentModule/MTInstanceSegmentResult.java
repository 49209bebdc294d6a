/*
 * Bundles one instance segmentation run: the run time, image size, orientation, a flag for
 * normalized coordinates and an array of MTInstanceSeg entries. clone returns a copy whose size
 * and segment entries are new objects. The primitive fields are carried over by the shallow
 * Object.clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTInstanceSegmentResult implements Cloneable{
    public float runTime;
    public MTAiEngineSize size;
    public int orientation;
    public boolean normalize; //坐标是否归一化了

    public MTInstanceSeg[] segments;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48492);
        //浅拷贝
        MTInstanceSegmentResult result = (MTInstanceSegmentResult) super.clone();
        if (result != null) {
            if (size != null) { //引用类型需要额外处理
                result.size = new MTAiEngineSize(size.width, size.height);
            }
            // A zero-length segments array is not rebuilt and stays shared with the original.
            if (segments != null && segments.length > 0) {
                MTInstanceSeg[] tempSeg = new MTInstanceSeg[segments.length];
                for (int i = 0; i < segments.length; i++) {
                    tempSeg[i] = (MTInstanceSeg)segments[i].clone();
                }
                result.segments = tempSeg;
            }
        }
        ANRTrace.a(48492);
        return result;
    }
}
