/*
 * Holds one segmented instance: a bounding box with its confidence score, a raw mask byte buffer
 * described by width, height, stride and format, and the same mask as an MTAiEngineImage. clone
 * gives a copy whose box, mask buffer and mask image are separate objects.
 * MTInstanceSegmentResult.clone calls it for each element of its segments array.
 */
package com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule;

import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

public class MTInstanceSeg implements Cloneable{
    //Box对应的检测信息
    public RectF segBox; //target在图像上的位置
    public float segBoxScore; //target的置信度

    //coutour对应的检测信息
    public byte[] segMask; //maskBuffer
    public int width;      //maskBuffer="width"*"height"
    public int height;
    public int stride;
    public int format;

    public MTAiEngineImage mask; //用mask表示

    public MTInstanceSeg(){

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48200);
        //浅拷贝
        MTInstanceSeg seg = (MTInstanceSeg) super.clone();
        if (seg != null) {
            if (segBox != null) { //引用类型需要额外处理
                seg.segBox = new RectF(segBox);
                seg.segBoxScore = segBoxScore;
            }
            // A zero-length segMask is not copied, so the clone keeps the same empty array that
            // the shallow copy from super.clone already gave it.
            if (segMask != null && segMask.length > 0) {
                byte[] mask = new byte[segMask.length];
                System.arraycopy(segMask, 0, mask, 0, segMask.length);
                seg.segMask = mask;
            }
            seg.width = width;
            seg.height = height;
            // The clone keeps this object's stride and format.
            seg.stride = stride;
            seg.format = format;
            if (this.mask != null) {
                seg.mask = (MTAiEngineImage) this.mask.clone();
            }
        }
        ANRTrace.a(48200);
        return seg;
    }
}
