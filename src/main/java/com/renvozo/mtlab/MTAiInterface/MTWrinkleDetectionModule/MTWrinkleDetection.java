/*
 * Plain value holder for wrinkle scores per region (overall, forehead, left and right eye, left
 * and right naso, neck), with clone() giving an independent copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule;

import com.res.ANRTrace;

/**
 * 皱纹检测结果
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MTWrinkleDetection implements Cloneable {

    /**
     * 总皱纹评估值
     */
    public int overall;

    /**
     * 额头皱纹评估值
     */
    public int forehead;

    /**
     * 左眼部皱纹评估值
     */
    public int eyeLeft;

    /**
     * 右眼部皱纹评估值
     */
    public int eyeRight;

    /**
     * 左鼻唇皱纹评估值
     */
    public int nasoLeft;

    /**
     * 右鼻唇皱纹评估值
     */
    public int nasoRight;

    /**
     * 颈部皱纹评估值
     */
    public int neck;

    // super.clone already copies every int field, and the assignments below only repeat that copy.
    // Since all the fields are primitives, the copy shares no state with the original.
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48333);
        MTWrinkleDetection result = (MTWrinkleDetection) super.clone();
        if (result != null) {
            result.overall = this.overall;
            result.forehead = this.forehead;
            result.eyeLeft = this.eyeLeft;
            result.eyeRight = this.eyeRight;
            result.nasoLeft = this.nasoLeft;
            result.nasoRight = this.nasoRight;
            result.neck = this.neck;
        }
        ANRTrace.a(48333);
        return result;
    }
}
