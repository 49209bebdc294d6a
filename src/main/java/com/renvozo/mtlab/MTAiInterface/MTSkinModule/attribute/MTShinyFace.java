/*
 * Holds an oily-shine result: an area percentage, a spot count and the rectangles of shiny spots;
 * clone copies the rectangle array element by element.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.RectF;

import com.res.ANRTrace;

public class MTShinyFace implements Cloneable{

    public float skiny_area_percent = 0;
    /**
     * The count is stored apart from shiny_rects and is not checked against its length here.
     */
    public int   shiny_count        = 0;
    public RectF[] shiny_rects;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48399);
        MTShinyFace result = (MTShinyFace) super.clone();
        if(result != null) {
            // A null or zero-length array keeps the reference from super.clone; otherwise e.g. 3
            // rects give a new 3-slot array of new RectF.
            if (shiny_rects != null && shiny_rects.length > 0) {
                RectF[] rects = new RectF[shiny_rects.length];
                for (int i = 0; i < shiny_rects.length; i++) {
                    rects[i] = new RectF(shiny_rects[i]);
                }
                result.shiny_rects = rects;
            }
        }
        ANRTrace.end(48399);
        return result;
    }

}
