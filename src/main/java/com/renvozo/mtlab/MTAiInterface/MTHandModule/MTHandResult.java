/*
 * Holds one hand detection result: image size, orientation, coordinate mode, run time, detected
 * hands and nail segments. clone deep-copies it by rebuilding size and by cloning each MTHand and
 * MTNail, so the copy shares none of those objects with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTHandModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTHandResult implements Cloneable {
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
     * 手数组
     */
    public MTHand[] hands;

    public MTNail[] nails;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48267);
        MTHandResult result = null;
        result = (MTHandResult) super.clone();
        if (result != null) {
            if (size != null) {
                result.size = new MTAiEngineSize(size.width, size.height);
            }

            // Null or empty hands and nails arrays keep the field copy from super.clone; non-empty
            // arrays must have no null elements, because each element is cloned.
            if (hands != null && hands.length > 0) {
                result.hands = new MTHand[hands.length];
                for (int i = 0; i < hands.length; i++) {
                    result.hands[i] = (MTHand) hands[i].clone();
                }
            }

            if (nails != null && nails.length > 0) {
                result.nails = new MTNail[nails.length];
                for (int i = 0; i < nails.length; i++) {
                    result.nails[i] = (MTNail) nails[i].clone();
                }
            }
        }
        ANRTrace.a(48267);
        return result;
    }

}
