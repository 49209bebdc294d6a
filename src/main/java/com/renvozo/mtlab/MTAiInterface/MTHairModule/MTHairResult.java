/*
 * Holds one hair analysis result: image size, orientation, coordinate mode, run time and the
 * detected hairs. clone deep-copies it by rebuilding size from its width and height and by cloning
 * each MTHair, so the copy shares no size or hair objects with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTHairModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTHairResult implements Cloneable {
    /**
     * 输入或输出图像的尺寸
     */
    public MTAiEngineSize size;
    /**
     * 输入图像或真实输出图像的方向
     */
    public int orientation;
    /**
     * 输出返回坐标是否为[0, 1]内的归一化坐标
     */
    public boolean normalize;
    /**
     * 表示算法耗时
     */
    public float runTime;
    /**
     * 头发数组
     */
    public MTHair[] hairs;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48559);
        MTHairResult result = null;
        result = (MTHairResult) super.clone();
        if (result != null) {
            if (size != null) {
                result.size = new MTAiEngineSize(size.width, size.height);
            }

            if (hairs != null && hairs.length > 0) {
                result.hairs = new MTHair[hairs.length];
                // Every element of a non-empty hairs array must be non-null, because each one is
                // cloned directly.
                for (int i = 0; i < hairs.length; i++) {
                    result.hairs[i] = (MTHair) hairs[i].clone();
                }
            }
        }
        ANRTrace.a(48559);
        return result;
    }

}
