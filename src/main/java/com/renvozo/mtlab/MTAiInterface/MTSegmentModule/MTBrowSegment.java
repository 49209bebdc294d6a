/*
 * Holds left and right eyebrow masks, each as an image object, a byte array and a byte buffer,
 * plus each side's size and position. Clone copies each non-null part of each side on its own:
 * images through their own clone, arrays through System.arraycopy, and buffers into newly
 * allocated direct buffers of the same capacity.
 */
package com.renvozo.mtlab.MTAiInterface.MTSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

/**
 * 描述：眉毛分割测试结果
 */
public class MTBrowSegment implements Cloneable {
    public MTAiEngineImage  leftMask;           //左眉毛分割结果 rgba8888
    public byte[]           leftMaskData;
    public ByteBuffer       leftMaskDataBuffer;
    public MTAiEngineImage  rightMask;          //右眉毛分割结果 rgba8888
    public byte[]           rightMaskData;
    public ByteBuffer       rightMaskDataBuffer;

    public int              left_width;
    public int              left_height;
    public int              right_width;
    public int              right_height;

    public int              left_x;
    public int              left_y;
    public int              right_x;
    public int              right_y;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48389);
        MTBrowSegment instance = (MTBrowSegment) super.clone();
        if (null != leftMask) {
            instance.leftMask = (MTAiEngineImage) leftMask.clone();
        }
        // After super.clone the instance field still points at the source array, so this test is
        // the same as testing leftMaskData. A zero-length array stays shared.
        if (null != instance.leftMaskData && leftMaskData.length > 0) {
            instance.leftMaskData = new byte[leftMaskData.length];
            System.arraycopy(leftMaskData, 0, instance.leftMaskData, 0, leftMaskData.length);
        }
        if (null != instance.leftMaskDataBuffer && leftMaskDataBuffer.capacity() > 0) {
            // put reads the source from its current position up to its limit and advances it, so
            // the source is rewound afterwards to return it to position 0. flip then sets the
            // copy's limit to the number of bytes written and its position to 0, ready for
            // reading.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(leftMaskDataBuffer.capacity());
            byteBuffer.rewind();
            byteBuffer.put(leftMaskDataBuffer);
            leftMaskDataBuffer.rewind();
            byteBuffer.flip();
            instance.leftMaskDataBuffer = byteBuffer;
        }
        if (null != rightMask) {
            instance.rightMask = (MTAiEngineImage) rightMask.clone();
        }
        if (null != instance.rightMaskData && rightMaskData.length > 0) {
            instance.rightMaskData = new byte[rightMaskData.length];
            System.arraycopy(rightMaskData, 0, instance.rightMaskData, 0, rightMaskData.length);
        }
        // The right buffer follows the same copy, rewind and flip order as the left one.
        if (null != instance.rightMaskDataBuffer && rightMaskDataBuffer.capacity() > 0) {
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(rightMaskDataBuffer.capacity());
            byteBuffer.rewind();
            byteBuffer.put(rightMaskDataBuffer);
            rightMaskDataBuffer.rewind();
            byteBuffer.flip();
            instance.rightMaskDataBuffer = byteBuffer;
        }
        ANRTrace.a(48389);
        return instance;
    }
}
