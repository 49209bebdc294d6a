/*
 * Describes one tracked material: its bounding rectangle, a homography array, a frame count, a
 * score, and loss and homography-failure flags. clone gives the copy its own rectangle and, when
 * non-empty, its own homography array.
 */
package com.renvozo.mtlab.MTAiInterface.MTMaterialTrackingModule;

import android.graphics.RectF;

import com.res.ANRTrace;

public class MTMaterial implements Cloneable{
    public RectF objectBounding;
    public float[] homography;
    public int frames = 0;
    /**
     * Starts at -1 until a score is set.
     */
    public float score = -1;

    public boolean loss=false;
    public boolean failHomography;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48382);
        MTMaterial cloneResult = (MTMaterial) super.clone();
        if (cloneResult != null) {
            cloneResult.objectBounding = new RectF(objectBounding);
        }
        // A null or empty homography array is left as super.clone set it, which means shared with
        // the source.
        if (homography != null && homography.length > 0) {
            float[] m = new float[homography.length];
            System.arraycopy(homography, 0, m, 0, homography.length);
            cloneResult.homography = m;
        }
        cloneResult.frames = frames;
        cloneResult.score=score;
        cloneResult.loss=loss;
        cloneResult.failHomography=failHomography;

        ANRTrace.a(48382);
        return cloneResult;
    }
}
