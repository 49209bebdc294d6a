/*
 * Holds acne-mark detection results and clones them the same way as the acne result: super.clone
 * copies the count and score, then the rectangle and confidence arrays are replaced with fresh
 * copies when they are non-empty.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * @info 给出的痘印信息
 */

public class MTAcneMark implements Cloneable {
    public int acnemark_count = 0;
    public RectF[] acnemark_rects;
    public float[] acnemark_rect_conf;
    public float acnemark_score = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48310);
        MTAcneMark cloneAcneMark = (MTAcneMark) super.clone();
        if (cloneAcneMark != null){
            if (acnemark_rects != null && acnemark_rects.length > 0){
                RectF[] facesRect = new RectF[acnemark_rects.length];
                for (int ii = 0; ii < acnemark_rects.length; ++ii){
                    facesRect[ii] = new RectF(acnemark_rects[ii]);
                }
                cloneAcneMark.acnemark_rects = facesRect;
            }

            // A null or zero-length confidence array is not replaced, so the clone keeps the
            // reference from super.clone; a zero-length array has no elements to change.
            if (acnemark_rect_conf != null && acnemark_rect_conf.length > 0){
                float[] faceConf = new float[acnemark_rect_conf.length];
                System.arraycopy(acnemark_rect_conf, 0, faceConf, 0, acnemark_rect_conf.length);
                cloneAcneMark.acnemark_rect_conf = faceConf;
            }
        }
        ANRTrace.a(48310);
        return cloneAcneMark;
    }

}
