/*
 * Bundles one Kiev3DMake run: the run time, image size, orientation, a normalized-coordinates flag
 * and an array of MTKiev3DMake outputs. clone gives a copy with a new size object and with each
 * output cloned through MTKiev3DMake.clone, so the render images are not shared.
 */
package com.renvozo.mtlab.MTAiInterface.MTKiev3DMakeModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTKiev3DMakeResult implements Cloneable{
    public float runTime;
    public MTAiEngineSize size;
    public int orientation;
    public boolean normalize; //坐标是否归一化了

    public MTKiev3DMake[] kiev3DMakes;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48330);
        //浅拷贝
        MTKiev3DMakeResult result = (MTKiev3DMakeResult) super.clone();
        if (result != null) {
            if (size != null) { //引用类型需要额外处理
                result.size = new MTAiEngineSize(size.width, size.height);
            }
            // An empty kiev3DMakes array is not rebuilt and stays shared with the original.
            if (kiev3DMakes != null && kiev3DMakes.length > 0) {
                MTKiev3DMake[] tempSeg = new MTKiev3DMake[kiev3DMakes.length];
                for (int i = 0; i < kiev3DMakes.length; i++) {
                    tempSeg[i] = (MTKiev3DMake)kiev3DMakes[i].clone();
                }
                result.kiev3DMakes = tempSeg;
            }
        }
        ANRTrace.a(48330);
        return result;
    }
}
