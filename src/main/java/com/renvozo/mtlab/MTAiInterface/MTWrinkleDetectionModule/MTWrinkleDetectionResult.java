/*
 * Holds a wrinkle detection result: the image size, the wrinkle mask and tag mask images, per-face
 * MTWrinkleDetection scores, a mask transform matrix and crop rectangle, the run time, and int
 * arrays for the forehead, eye, naso, neck and chin regions. clone() produces a copy in which
 * every non-null nested object and every non-empty array is newly allocated, so the copy can be
 * changed without touching the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * 皱纹检测结果
 */
@SuppressWarnings("unused")
public class MTWrinkleDetectionResult implements Cloneable {

    /**
     * 是否归一化
     */
    public boolean normalize;

    /**
     * 图片原始尺寸
     */
    public MTAiEngineSize size;

    /**
     * 皱纹MASK
     */
    public MTAiEngineImage wrinkleMask = null;

    /**
     * 皱纹TAG-MASK
     */
    public MTAiEngineImage wrinkleTagMask = null;

    /**
     * 皱纹检测结果，每个人脸的皱纹检测结果
     */
    public MTWrinkleDetection[] wrinkles;

    /**
     * Mask变换矩阵
     */
    public float[] maskMatrix;

    /**
     * 裁剪区域rect(左下角x, y;宽, 高)
     */
    public int rtMaskX;
    public int rtMaskY;
    public int rtMaskWidth;
    public int rtMaskHeight;

    /**
     * 耗时
     */
    public float runTime;

    /**
     * 额头
     */
    public int[] foreheadRect;

    /**
     * 眼部
     */
    public int[] eyeRect;

    /**
     * 鼻部
     */
    public int[] nasoRect;

    /**
     * 颈部
     */
    public int[] neckRect;

    /**
     * 下巴
     */
    public int[] chinRect;

    /**
     * Starting from the shallow copy made by super.clone, size is rebuilt from its width and
     * height. Both masks and each element of wrinkles are cloned through their own clone(), and
     * the six arrays are copied with System.arraycopy. A null array stays null and a zero-length
     * array stays shared, so only arrays with content get fresh storage.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48170);
        MTWrinkleDetectionResult result = (MTWrinkleDetectionResult) super.clone();
        if (this.size != null) {
            result.size = new MTAiEngineSize(this.size.width, this.size.height);
        }
        if (this.wrinkleMask != null) {
            result.wrinkleMask = (MTAiEngineImage) this.wrinkleMask.clone();
        }
        if (this.wrinkleTagMask != null) {
            result.wrinkleTagMask = (MTAiEngineImage) this.wrinkleTagMask.clone();
        }
        // Each entry of wrinkles must be non-null, because clone() is called on it without a
        // check.
        if (wrinkles != null && wrinkles.length > 0) {
            result.wrinkles = new MTWrinkleDetection[this.wrinkles.length];
            for (int i = 0; i < this.wrinkles.length; i++) {
                result.wrinkles[i] = (MTWrinkleDetection) this.wrinkles[i].clone();
            }
        }
        if (this.maskMatrix != null) {
            if (this.maskMatrix.length > 0) {
                float[] maskMatrix = new float[this.maskMatrix.length];
                System.arraycopy(this.maskMatrix, 0, maskMatrix, 0, this.maskMatrix.length);
                result.maskMatrix = maskMatrix;
            }
        }
        // For example, a foreheadRect of length 4 becomes a new int[4] holding the same four
        // values. Writing result.foreheadRect[0] afterwards leaves the original array unchanged.
        if (this.foreheadRect != null) {
            if (this.foreheadRect.length > 0) {
                int[] foreheadRect = new int[this.foreheadRect.length];
                System.arraycopy(this.foreheadRect, 0, foreheadRect, 0, this.foreheadRect.length);
                result.foreheadRect = foreheadRect;
            }
        }
        if (this.eyeRect != null) {
            if (this.eyeRect.length > 0) {
                int[] eyeRect = new int[this.eyeRect.length];
                System.arraycopy(this.eyeRect, 0, eyeRect, 0, this.eyeRect.length);
                result.eyeRect = eyeRect;
            }
        }
        if (this.nasoRect != null) {
            if (this.nasoRect.length > 0) {
                int[] nasoRect = new int[this.nasoRect.length];
                System.arraycopy(this.nasoRect, 0, nasoRect, 0, this.nasoRect.length);
                result.nasoRect = nasoRect;
            }
        }
        if (this.neckRect != null) {
            if (this.neckRect.length > 0) {
                int[] neckRect = new int[this.neckRect.length];
                System.arraycopy(this.neckRect, 0, neckRect, 0, this.neckRect.length);
                result.neckRect = neckRect;
            }
        }
        if (this.chinRect != null) {
            if (this.chinRect.length > 0) {
                int[] chinRect = new int[this.chinRect.length];
                System.arraycopy(this.chinRect, 0, chinRect, 0, this.chinRect.length);
                result.chinRect = chinRect;
            }
        }
        ANRTrace.a(48170);
        return result;
    }
}
