/*
 * Carries one shoulder detection result: run time, normalization flag, image size, orientation and
 * the detected shoulders. It deep-copies itself by cloning the size and each shoulder.
 */
package com.renvozo.mtlab.MTAiInterface.MTShoulderModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTShoulderResult implements Cloneable {
    public float runTime;
    public boolean normalize;
    public MTAiEngineSize size;
    public int orientation; // 图片转向

    // 肩膀相关结果
    public MTShoulder[] shoulders;


    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48770);
        MTShoulderResult mtShoulderResult = (MTShoulderResult) super.clone();
        if (mtShoulderResult != null) {
            if (this.size != null) {
                mtShoulderResult.size = new MTAiEngineSize(this.size.width, this.size.height);
            }
            if (this.shoulders != null && this.shoulders.length > 0) {
                MTShoulder[] temp = new MTShoulder[this.shoulders.length];
                for (int i = 0; i < this.shoulders.length; ++i) {
                    // Each element's own clone copies its box and point arrays. A null entry
                    // throws NullPointerException, and a null or empty shoulders array stays
                    // shared with the original.
                    temp[i] = (MTShoulder) this.shoulders[i].clone();
                }
                mtShoulderResult.shoulders = temp;
            }
        }
        ANRTrace.a(48770);
        return mtShoulderResult;
    }
}
