/*
 * Carries one skin BCC result with run time, normalization flag, image size, orientation and the
 * detection. On clone it deep-copies the size and the detection.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinBCCModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTSkinBCCResult implements Cloneable {
    public float runTime;
    public boolean normalize;
    public MTAiEngineSize size;
    public int orientation; // 图片转向

    // SkinBCC相关结果
    public MTSkinBCC skinBCC;


    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48754);
        MTSkinBCCResult mtSkinBCCResult = (MTSkinBCCResult) super.clone();
        if (mtSkinBCCResult != null) {
            if (this.size != null) {
                // The copy's size is still the same object as this.size here, because super.clone
                // shared the reference. A fresh instance built from its width and height then
                // replaces it.
                mtSkinBCCResult.size = new MTAiEngineSize(mtSkinBCCResult.size.width, mtSkinBCCResult.size.height);
            }
            if (this.skinBCC != null) {
                mtSkinBCCResult.skinBCC = (MTSkinBCC) this.skinBCC.clone();
            }
        }
        ANRTrace.a(48754);
        return mtSkinBCCResult;
    }
}
