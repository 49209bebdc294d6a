/*
 * Carries one frame's multi-person body output in three MTBody arrays (human boxes, pose bodies
 * and contour bodies), plus the orientation, the run time, a normalize flag and the engine size.
 * clone starts from Object.clone, which already copies the primitives. It then replaces size with
 * a new MTAiEngineSize and each non-empty body array with a new array whose elements come from
 * MTBody.clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * 多人人体识别返回数据结构
 */
public class MTBodyResult implements Cloneable {
    // 识别到的人体边界框
    public MTBody[] humanBodys;
    // 识别到的人体姿态关键点
    public MTBody[] poseBodys;
    // 输出的轮廓，包括边界框和轮廓关键点
    public MTBody[] contourBodys;
    public int orientation;
    public float runTime;
    public boolean normalize;
    public MTAiEngineSize size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48401);
        MTBodyResult cloneResult = (MTBodyResult) super.clone();
        if (cloneResult != null) {
            if (size != null) {
                cloneResult.size = new MTAiEngineSize(size.width, size.height);
            }
            if (poseBodys != null && poseBodys.length > 0) {
                MTBody[] tmpBody = new MTBody[poseBodys.length];
                for (int i = 0; i < poseBodys.length; i++) {
                    tmpBody[i] = (MTBody) poseBodys[i].clone();
                }
                cloneResult.poseBodys = tmpBody;
            }
            // Right after super.clone, the copy's contourBodys and humanBodys are the same
            // references as the original's, so testing them on cloneResult gives the same result
            // as testing them on this.
            if (cloneResult.contourBodys != null && contourBodys.length > 0) {
                MTBody[] tmpBody = new MTBody[contourBodys.length];
                for (int i = 0; i < contourBodys.length; i++) {
                    tmpBody[i] = (MTBody) contourBodys[i].clone();
                }
                cloneResult.contourBodys = tmpBody;
            }
            if (cloneResult.humanBodys != null && humanBodys.length > 0) {
                MTBody[] tmpBody = new MTBody[humanBodys.length];
                for (int i = 0; i < humanBodys.length; i++) {
                    tmpBody[i] = (MTBody) humanBodys[i].clone();
                }
                cloneResult.humanBodys = tmpBody;
            }
        }
        ANRTrace.a(48401);
        return cloneResult;
    }
}
