/*
 * One detected object: a bounding box, a confidence score and a category, with a clone() that
 * copies the box into a new RectF so edits to the copy's box do not reach the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTImageDetectionModule;

import android.graphics.RectF;

import com.res.ANRTrace;

public class MTImageDetection implements Cloneable {
    public RectF box = null;
    public float score = 0f;
    public int category = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48381);
        MTImageDetection item = (MTImageDetection) super.clone();
        if (null != item) {
            if (null != box) {
                item.box = new RectF(this.box);
            }
            // score and category are primitives already copied by super.clone, so these
            // assignments leave the values the same.
            item.score = this.score;
            item.category = this.category;
        }
        ANRTrace.end(48381);
        return item;
    }
}
