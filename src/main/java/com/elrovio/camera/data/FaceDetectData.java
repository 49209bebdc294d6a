/*
 * Holds one frame's face detection output as parallel arrays for indices, bounds, scores, points
 * and extra points, plus a separate count. Every accessor wraps a single field read or write in
 * ANRTrace enter and exit calls that share one numeric id. Getters hand back the stored array
 * references themselves, so a caller that changes a returned array changes this object's data too.
 */
package com.elrovio.camera.data;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

public class FaceDetectData {

    private int[] indices;

    /**
     * Set independently of the arrays, so nothing here keeps it equal to any array's length.
     */
    private int count;

    private RectF[] bounds;

    private float[] scores;

    private PointF[] points;

    private PointF[] extraPoints;

    /**
     * The field is read into a local first so that the exit trace runs before the return, a
     * pattern every accessor in this file repeats.
     */
    public int[] getIndices() {
        ANRTrace.enter(16223);
        int[] indices = this.indices;
        ANRTrace.exit(16223);
        return indices;
    }

    public void setIndices(int[] indices) {
        ANRTrace.enter(16224);
        this.indices = indices;
        ANRTrace.exit(16224);
    }

    public float[] getScores() {
        ANRTrace.enter(16225);
        float[] scores = this.scores;
        ANRTrace.exit(16225);
        return scores;
    }

    public void setScores(float[] scores) {
        ANRTrace.enter(16226);
        this.scores = scores;
        ANRTrace.exit(16226);
    }

    public int getCount() {
        ANRTrace.enter(16219);
        int count = this.count;
        ANRTrace.exit(16219);
        return count;
    }

    public void setCount(int count) {
        ANRTrace.enter(16220);
        this.count = count;
        ANRTrace.exit(16220);
    }

    public PointF[] getPoints() {
        ANRTrace.enter(16227);
        PointF[] points = this.points;
        ANRTrace.exit(16227);
        return points;
    }

    public void setPoints(PointF[] points) {
        ANRTrace.enter(16228);
        this.points = points;
        ANRTrace.exit(16228);
    }

    public PointF[] getExtraPoints() {
        ANRTrace.enter(16229);
        PointF[] extraPoints = this.extraPoints;
        ANRTrace.exit(16229);
        return extraPoints;
    }

    public void setExtraPoints(PointF[] extraPoints) {
        ANRTrace.enter(16230);
        this.extraPoints = extraPoints;
        ANRTrace.exit(16230);
    }

    public RectF[] getBounds() {
        ANRTrace.enter(16221);
        RectF[] bounds = this.bounds;
        ANRTrace.exit(16221);
        return bounds;
    }

    public void setBounds(RectF[] bounds) {
        ANRTrace.enter(16222);
        this.bounds = bounds;
        ANRTrace.exit(16222);
    }
}
