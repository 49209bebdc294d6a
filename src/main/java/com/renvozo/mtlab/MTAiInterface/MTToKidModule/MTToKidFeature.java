/*
 * Holds one to-kid output: raw bytes plus an engine image, a transform matrix, vertex data, width,
 * height, format and a stride counted in pixels. Clone copies the byte buffer into a new array and
 * clones the image.
 */
package com.renvozo.mtlab.MTAiInterface.MTToKidModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 图片数据
 */
public class MTToKidFeature implements Cloneable {
    /**
     * 二进制数据，mRGBA格式为原始图像的mRGBA，mYUV格式为NV21
     */
    public byte[] imageData;
    /**
     * 图像的mRGBA，mRGBA格式为原始图像的mRGBA，mYUV格式为YUV数据转成的mRGBA格式
     */
    public MTAiEngineImage image;
    /**
     * 变换矩阵
     */
    public float [] matrix;
    /**
     * 顶点位置数据
     */
    public float [] vertexs;
    /**
     * 转变形成的图片宽度
     */
    public int width;
    /**
     * 转变形成的图片高度
     */
    public int height;
    /**
     * 图片数据颜色格式
     */
    public int format;
    /**
     * 图片数据步长,注意是像素数量，而不是字节数
     */
    public int stride;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48747);
        MTToKidFeature result = null;
        result = (MTToKidFeature) super.clone();

        // A null or zero-length buffer keeps the reference from super.clone. Otherwise a new array
        // of the same length receives every byte, e.g. all 1920 bytes copied from offset 0.
        if(imageData != null && imageData.length > 0) {
            byte[] bytes = new byte[imageData.length];
            System.arraycopy(imageData, 0, bytes, 0, imageData.length);
            result.imageData = bytes;
        }

        // The copy's image is whatever MTAiEngineImage.clone returns; a null image stays null.
        if(image != null){
            result.image = (MTAiEngineImage) image.clone();
        }

        ANRTrace.a(48747);
        return result;
    }
}
