/*
 * Carries one sketch result: raw pixels as a byte array or ByteBuffer with size, stride and
 * format, an engine image, and hair and body contour point lists with their line widths. Its clone
 * copies the byte array, the buffer and the engine image into new objects. The contour lists and
 * scalar fields come over from Object.clone, so both copies share the same contour lists.
 */
package com.renvozo.mtlab.MTAiInterface.MTCsketchModule;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 漫画素描输出结果
 */

public class MTCsketch implements Cloneable {
    /**
     * 素描图像字节数组，包含null情况<br>
     * 默认为null
     * */
    public byte[] imageData;
    /**
     * 素描图像缓存，包含null情况<br>
     * 默认为null
     * */
    public ByteBuffer imageDataBuffer;
    /**
     * 素描图像宽<br>
     * 默认为0
     * */
    public int width;
    /**
     * 素描图像高<br>
     * 默认为0
     * */
    public int height;
    /**
     * 素描图像stride<br>
     * 默认为0
     * */
    public int stride;
    /**
     * 素描图像格式<br>
     * 默认为0
     * */
    public int format;

    /**
     * 素描图像
     */
    public MTAiEngineImage image;

    /**
     * 头发蒙皮
     */
    public ArrayList<ArrayList<PointF>> hairContours;
    /**
     * 身体蒙皮
     */
    public ArrayList<ArrayList<PointF>> bodyContours;
    /**
     * 头发蒙皮线条宽
     */
    public float hairContourWeight ;
    /**
     * 身体蒙皮线条宽
     */
    public float bodyContourWeight;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48633);
        MTCsketch clone = (MTCsketch) super.clone();
        // A null or zero-length array stays shared with the source.
        if (clone.imageData != null && clone.imageData.length > 0) {
            clone.imageData = new byte[imageData.length];
            System.arraycopy(imageData, 0, clone.imageData, 0, imageData.length);
        }
        if (clone.imageDataBuffer != null && imageDataBuffer.capacity() > 0) {
            // Allocates a direct buffer of the source's capacity and copies the source's remaining
            // bytes, from its position to its limit. The source is then rewound to position 0, and
            // the copy is flipped so its limit marks the copied length and reading starts at 0.
            ByteBuffer tempBuf =  ByteBuffer.allocateDirect(imageDataBuffer.capacity());
            tempBuf.rewind();
            tempBuf.put( imageDataBuffer);
            imageDataBuffer.rewind();
            tempBuf.flip();
            clone.imageDataBuffer = tempBuf;
        }
        // The engine image is replaced by its own clone; a null image stays null.
        if (image != null){
            clone.image = (MTAiEngineImage) image.clone();
        }
        ANRTrace.a(48633);
        return clone;
    }
}
