/*
 * Holds skin detection rectangles and a float score array, and clones itself with fresh copies of
 * both arrays and of each rectangle.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinBCCModule;

import android.graphics.RectF;

import com.res.ANRTrace;

public class MTSkinBCC implements Cloneable {
    public RectF[] rects;
    public float[] rectScores;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48610);
        MTSkinBCC mtSkinBCC = (MTSkinBCC) super.clone();
        if (this.rectScores != null) {
            int length = this.rectScores.length;
            float[] shallowcopy = new float[length];
            // After super.clone, the copy's rectScores still points at this array, so copying from
            // it reads the original values into the new array.
            System.arraycopy(mtSkinBCC.rectScores, 0, shallowcopy, 0, length);
            mtSkinBCC.rectScores = shallowcopy;
        }
        if (this.rects != null) {
            RectF[] shallowcopy = new RectF[this.rects.length];
            for (int i = 0; i < this.rects.length; i++) {
                shallowcopy[i] = new RectF(this.rects[i]);
            }
            mtSkinBCC.rects = shallowcopy;
        }
        ANRTrace.a(48610);
        return mtSkinBCC;
    }
}
