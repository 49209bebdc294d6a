/*
 * Carries one high-DOF eyelid result: face points, a cropped image, an output image, run time,
 * orientation, normalize flag and size. clone() returns a copy in which size and the point array
 * are new objects and both images are replaced through their own clone().
 */
package com.renvozo.mtlab.MTAiInterface.MTHighDofEyelidModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTHighDofEyelidResult implements Cloneable {
    // 脸部关键点
    public float[] outFacePoints;
    // 存放脸部抽取出来的图像
    public MTAiEngineImage cropImage = null;
    public MTAiEngineImage outImage = null;


    public float runTime;
    public int orientation;
    public boolean normalize;
    public MTAiEngineSize size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48297);
        // super.clone copies every field by value or reference; the checks below replace the
        // reference fields so the copy does not share them. runTime, orientation and normalize are
        // primitives and need no extra work.
        MTHighDofEyelidResult item = (MTHighDofEyelidResult) super.clone();
        if (null != item) {
            if (null != size) {
                item.size = new MTAiEngineSize(this.size.width, this.size.height);
            }
            if (null != cropImage) {
                item.cropImage = (MTAiEngineImage) this.cropImage.clone();
            }

            // A null or zero-length point array keeps the reference super.clone copied; only a
            // non-empty array is duplicated, e.g. 10 floats go into a new 10-float array.
            if (null != outFacePoints && outFacePoints.length > 0) {
                float[] temp = new float[outFacePoints.length];
                System.arraycopy(outFacePoints, 0, temp, 0, outFacePoints.length);
                item.outFacePoints = temp;
            }
            if (null != outImage) {
                item.outImage = (MTAiEngineImage) this.outImage.clone();
            }
        }
        ANRTrace.end(48297);
        return item;
    }
}
