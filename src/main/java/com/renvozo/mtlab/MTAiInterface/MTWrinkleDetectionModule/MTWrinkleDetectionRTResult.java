/*
 * Groups the real-time results for every face with the image orientation, normalize flag and
 * original size. clone() rebuilds the size as a new MTAiEngineSize and clones each per-face entry.
 */
package com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * 实时皱纹检测结果
 */
public class MTWrinkleDetectionRTResult implements Cloneable {

    /**
     * 是否归一化
     */
    public boolean normalize;

    /**
     * 图片方向
     */
    public int orientation;

    /**
     * 图片原始尺寸
     */
    public MTAiEngineSize size;

    /**
     * 每个人脸的皱纹检测结果
     */
    public MTWrinkleDetectionRT[] wrinkleDetectionRTs;

    /**
     * Each element of wrinkleDetectionRTs is cloned directly, so the array must not hold null
     * entries. A null or empty array keeps the reference already copied by super.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48438);
        MTWrinkleDetectionRTResult result = (MTWrinkleDetectionRTResult) super.clone();
        if (this.size != null) {
            result.size = new MTAiEngineSize(this.size.width, this.size.height);
        }
        if (wrinkleDetectionRTs != null && wrinkleDetectionRTs.length > 0) {
            result.wrinkleDetectionRTs = new MTWrinkleDetectionRT[this.wrinkleDetectionRTs.length];
            for (int i = 0; i < this.wrinkleDetectionRTs.length; i++) {
                result.wrinkleDetectionRTs[i] = (MTWrinkleDetectionRT) this.wrinkleDetectionRTs[i].clone();
            }
        }
        ANRTrace.a(48438);
        return result;
    }
}
