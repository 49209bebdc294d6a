/*
 * Describes one segmentation output: the mask as an image, a byte array and a byte buffer, its
 * dimensions, format and stride, and a GPU texture with its size. Clone gives the copy its own
 * mask image, array and direct buffer, while Object.clone carries over every int field.
 */
package com.renvozo.mtlab.MTAiInterface.MTSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

/**
 * 描述：分割测试结果
 */
public class MTSegment implements Cloneable {
    public MTAiEngineImage mask;                //分割结果 rgba8888
    public byte[]          maskData;
    public ByteBuffer      maskDataBuffer;
    public int             width;
    public int             height;

    public int             format;              // 图像格式

    public int             stride;              // 图像stride（目前只针对RGBA8888图像格式）

    public int             textureID;           // 待处理图像的纹理ID， 如果使用了gpu获得图像的纹理ID；否则非法纹理ID无需关注
    public int             textureWidth;        // 纹理宽度
    public int             textureHeight;       // 纹理高度

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48491);
        MTSegment info = (MTSegment) super.clone();
        if (null != mask) {
            info.mask = (MTAiEngineImage) this.mask.clone();
        }
        if (null != info.maskData && maskData.length > 0) {
            info.maskData = new byte[maskData.length];
            System.arraycopy(maskData, 0, info.maskData, 0, maskData.length);
        }
        // The source buffer is rewound after it is read, so both it and the flipped copy start at
        // position 0 with the written bytes readable.
        if (null != info.maskDataBuffer && maskDataBuffer.capacity() > 0) {
            ByteBuffer maskBuffer = ByteBuffer.allocateDirect(maskDataBuffer.capacity());
            maskBuffer.rewind();
            maskBuffer.put(maskDataBuffer);
            maskDataBuffer.rewind();
            maskBuffer.flip();
            info.maskDataBuffer = maskBuffer;
        }
        ANRTrace.a(48491);
        return info;
    }

}
