/*
 * Holds one detected ornament's bounding box, score and type, and clones it so the copy owns a
 * separate RectF.
 */
package com.renvozo.mtlab.MTAiInterface.MTOrnamentModule;

import android.graphics.RectF;

import com.res.ANRTrace;

public class MTOrnament implements Cloneable {
    public RectF bound;
    public float score;
    public int type;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTOrnament clonedOrnament = null;
        ANRTrace.e(48385);
        clonedOrnament = (MTOrnament) super.clone();
        if (clonedOrnament != null && bound != null) {
            // A fresh RectF keeps edits to the copy's bound off the source; a null bound stays
            // null from super.clone.
            clonedOrnament.bound = new RectF(bound);
            clonedOrnament.score = score;
            clonedOrnament.type = type;
        }
        ANRTrace.a(48385);
        return clonedOrnament;
    }
}
