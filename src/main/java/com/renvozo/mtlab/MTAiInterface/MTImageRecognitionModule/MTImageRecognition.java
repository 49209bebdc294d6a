/*
 * A single image recognition entry pairing a category id with its score; clone() copies both
 * values.
 */
package com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule;

import com.res.ANRTrace;

public class MTImageRecognition implements Cloneable {
    public int category;
    public float score;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48302);
        MTImageRecognition item = (MTImageRecognition) super.clone();
        if (null != item) {
            // Both fields are primitives, so these assignments repeat what super.clone already
            // did.
            item.category = this.category;
            item.score = this.score;
        }
        ANRTrace.end(48302);
        return item;
    }
}
