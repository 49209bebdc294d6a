/*
 * Bundles the style image, face ID, transform matrix, orientation and run time of one style
 * analysis. Its clone gives the copy its own image object and matrix array, so edits to either do
 * not reach the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTCgStyleModule;

import com.res.ANRTrace;

/**
 * 仿写风格分析结果集
 */

public class MTCgStyleResult implements Cloneable {

    /**
     * 仿写风格图像,保存纹理及纹理宽高，包含null情况<br>
     * 默认为空
     * */
    public MTCgStyle cgImage;
    /**
     * 仿写风格人脸ID
     * */
    public int cgFaceID;
    /**
     * 仿写风格人脸变换矩阵<br>
     * 默认为null
     * */
    public float[] cgMatrix;
    /**
     * 分析时候的人脸角度<br>
     * 默认为0
     * */
    public int orientation;
    /**
     * 分析运行时间<br>
     * 默认为 0f
     * */
    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48217);
        MTCgStyleResult result = (MTCgStyleResult) super.clone();
        if (result != null) {
            if (cgImage != null) {
                result.cgImage = (MTCgStyle) cgImage.clone();
            }
            // A null or empty matrix stays shared with the source; otherwise its values are copied
            // into a new array of the same length.
            if (result.cgMatrix != null && result.cgMatrix.length > 0) {
                result.cgMatrix = new float[cgMatrix.length];
                System.arraycopy(cgMatrix, 0, result.cgMatrix, 0, cgMatrix.length);
            }
            result.cgFaceID = cgFaceID;
        }

        ANRTrace.a(48217);
        return result;
    }
}
