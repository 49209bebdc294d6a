/*
 * Carries one face's real-time wrinkle output: the face id, its MTWrinkleDetection scores, a mask
 * image, texture id and size, a 3x3 mask matrix, the mask crop rectangle and two point arrays.
 * clone() gives a copy whose scores, image and non-empty arrays are separate objects, so changing
 * nested data in one copy does not reach the other.
 */
package com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 实时皱纹检测单个人脸检测结果类
 */
public class MTWrinkleDetectionRT implements Cloneable {

    /**
     * 人脸id
     */
    public int faceID;

    /**
     * 皱纹检测结果，每个人脸的皱纹检测结果
     */
    public MTWrinkleDetection wrinkleStatus;

    /**
     * 皱纹MASK
     */
    public MTAiEngineImage image = null;

    /**
     * OUTPUT:TEXTURE ID
     */
    public int textureID;

    /**
     * OUTPUT:TEXTURE WIDTH
     */
    public int textureWidth;

    /**
     * OUTPUT:TEXTURE  HEIGHT
     */
    public int textureHeight;

    /**
     * OUTPUT:array[9], 3x3矩阵
     */
    public float[] maskMatrix;

    /**
     * OUTPUT: RT检测人脸区域所处Mask 裁剪区域rect(左下角x, y;宽, 高)
     */
    public int rtMaskX;
    public int rtMaskY;
    public int rtMaskWidth;
    public int rtMaskHeight;

    /**
     * OUTPUT：RT检测人脸区域 相机旋转图片矩阵R_mu
     */
    public float[] invPadPoint;

    /**
     * OUTPUT：和invPadPoint为逆矩阵关系
     */
    public float[] invPadPointGL;

    /**
     * super.clone first copies every field by reference. Each nested object is then replaced:
     * wrinkleStatus and image through their own clone(), and the three float arrays through a new
     * array filled by System.arraycopy. textureID and the other ints stay equal, so both copies
     * name the same texture.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48724);
        MTWrinkleDetectionRT result = (MTWrinkleDetectionRT) super.clone();
        if (result != null) {
            if (this.wrinkleStatus != null) {
                result.wrinkleStatus = (MTWrinkleDetection) this.wrinkleStatus.clone();
            }
            if (this.image != null) {
                result.image = (MTAiEngineImage) this.image.clone();
            }
            // At this point result.maskMatrix still points at this.maskMatrix, so one null check
            // covers both. A zero-length array is left shared, which holds nothing that could be
            // changed.
            if (result.maskMatrix != null) {
                if (maskMatrix.length > 0) {
                    float[] maskMatrix = new float[this.maskMatrix.length];
                    System.arraycopy(this.maskMatrix, 0, maskMatrix, 0, this.maskMatrix.length);
                    result.maskMatrix = maskMatrix;
                }
            }
            if (result.invPadPointGL != null) {
                if (invPadPointGL.length > 0) {
                    float[] invPadPointGL = new float[this.invPadPointGL.length];
                    System.arraycopy(this.invPadPointGL, 0, invPadPointGL, 0, this.invPadPointGL.length);
                    result.invPadPointGL = invPadPointGL;
                }
            }
            if (result.invPadPoint != null) {
                if (invPadPoint.length > 0) {
                    float[] invPadPoint = new float[this.invPadPoint.length];
                    System.arraycopy(this.invPadPoint, 0, invPadPoint, 0, this.invPadPoint.length);
                    result.invPadPoint = invPadPoint;
                }
            }
        }
        ANRTrace.a(48724);
        return result;
    }
}
