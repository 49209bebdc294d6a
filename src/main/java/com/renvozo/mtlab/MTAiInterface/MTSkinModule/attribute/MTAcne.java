/*
 * Holds acne detection results (a count, a score, one rectangle per spot and one confidence per
 * spot) and gives a clone that does not share the rectangle or confidence arrays with the
 * original. Primitive fields are copied by super.clone; only the two arrays are rebuilt.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * @info 痘痘
 */

public class MTAcne implements Cloneable{
    public int acne_count = 0;
    public RectF[] acne_rects;
    public float[] acne_rect_conf;
    public float acne_score = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48383);
        MTAcne cloneAcne = (MTAcne) super.clone();

        if (cloneAcne != null){
            if (acne_rects != null && acne_rects.length > 0){
                RectF[] facesRect = new RectF[acne_rects.length];
                for (int ii = 0; ii < acne_rects.length; ++ii){
                    // Each RectF is copied, so editing a clone's rectangle leaves the original
                    // unchanged.
                    facesRect[ii] = new RectF(acne_rects[ii]);
                }
                cloneAcne.acne_rects = facesRect;
            }

            if (acne_rect_conf != null && acne_rect_conf.length > 0){
                float[] faceConf = new float[acne_rect_conf.length];
                System.arraycopy(acne_rect_conf, 0, faceConf, 0, acne_rect_conf.length);
                cloneAcne.acne_rect_conf = faceConf;
            }
        }
        ANRTrace.a(48383);
        return cloneAcne;
    }
}
