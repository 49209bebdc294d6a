/*
 * Carries the teeth detection output: two int strength arrays, an image, run time, orientation,
 * normalize flag and output size. Clone gives the copy its own size object, a cloned image and
 * fresh copies of non-empty strength arrays, so writing to the copy's arrays leaves the source
 * untouched.
 */
package com.renvozo.mtlab.MTAiInterface.MTTeethModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * Engine的检测结果，包含结果与结果的说明
 */
public class MTTeethResult implements Cloneable {
    /**
     * 是否检测成口腔
     */
    public int[] strengths = null;

    public int[] orgStrengths = null;
    public MTAiEngineImage image = null;
    /**
     * 检测运行的时间
     */
    public float runTime;
    /**
     * detect适用的图片方向
     */
    public int orientation;
    /**
     * 输入的image是否从255转成1，0-1归一化
     */
    public boolean normalize;

    
    /**
     * 矩阵的尺寸，有可能不同于输入的尺寸，需要自行缩放到需要的尺寸
     */
    public MTAiEngineSize size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48439);
        MTTeethResult result = null;
        result = (MTTeethResult) super.clone();

        if (result != null) {
            if (size != null) {
                // Builds a new size from width and height, so later changes to the copy's size do
                // not reach the source.
                result.size = new MTAiEngineSize(size.width, size.height);
            }
            if (image != null) {
                result.image = (MTAiEngineImage) image.clone();
            }
            // Only non-empty arrays are copied. A null or zero-length array keeps the reference
            // super.clone copied, so both objects point at the same empty array. A length-3 array,
            // for instance, is copied element by element into a new int[3].
            if (strengths != null && strengths.length > 0) {
                int[] bytes = new int[strengths.length];
                System.arraycopy(strengths, 0, bytes, 0, strengths.length);
                result.strengths = bytes;
            }
            // Applies the same copy rule as strengths, checked separately, so one array can be
            // copied while the other stays null.
            if (orgStrengths != null && orgStrengths.length > 0) {
                int[] bytes = new int[orgStrengths.length];
                System.arraycopy(orgStrengths, 0, bytes, 0, orgStrengths.length);
                result.orgStrengths = bytes;
            }
        }
        ANRTrace.a(48439);
        return result;
    }
}
