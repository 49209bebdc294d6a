/*
 * Bundles one skin tone mapping detection with its run time, orientation, normalize flag and
 * output size. Clone gives the copy a new MTAiEngineSize and a cloned MTSkinToneMapping, so
 * neither nested object is shared with the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinToneMappingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * Engine的检测结果，包含结果与结果的说明
 */
public class MTSkinToneMappingResult implements Cloneable{
    /**
     * 检测的结果
     */
    public MTSkinToneMapping skinToneMapping;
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
        ANRTrace.e(48235);
        MTSkinToneMappingResult result = null;
        result = (MTSkinToneMappingResult) super.clone();
        if (result != null) {
            if (size != null) {
                // Builds a new size from width and height, so resizing the copy leaves the
                // source's size unchanged, e.g. setting the copy to 256x256 keeps the source at
                // 512x512.
                result.size = new MTAiEngineSize(size.width, size.height);
            }
            if (skinToneMapping != null) {
                // Delegates to MTSkinToneMapping.clone, which in turn clones its result image.
                result.skinToneMapping = (MTSkinToneMapping) skinToneMapping.clone();
            }
        }
        ANRTrace.a(48235);
        return result;
    }
}
