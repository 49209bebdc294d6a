/*
 * Holds one detected shoulder as a bounding box with its score, plus a set of keypoints with
 * per-point scores. It copies itself deeply, so a clone can be changed without touching the
 * original.
 */
package com.renvozo.mtlab.MTAiInterface.MTShoulderModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

public class MTShoulder implements Cloneable {
    public RectF shoulderBox;
    public float boxScore;
    public PointF[] shoulderPoints;
    public float[] pointScores;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48700);
        // super.clone copies every field by reference, so the box and each non-empty array are
        // replaced below. A null or empty array stays shared with the original.
        MTShoulder objectRef = (MTShoulder) super.clone();
        if (objectRef != null) {
            if (this.shoulderBox != null) {
                objectRef.shoulderBox = new RectF(this.shoulderBox);
                objectRef.boxScore = this.boxScore;
            }
            if (this.shoulderPoints != null && this.shoulderPoints.length > 0) {
                PointF[] temp = new PointF[this.shoulderPoints.length];
                for (int i = 0; i < this.shoulderPoints.length; ++i) {
                    // Each point is rebuilt from its x and y, so a null entry in shoulderPoints
                    // throws NullPointerException here.
                    temp[i] = new PointF(this.shoulderPoints[i].x, this.shoulderPoints[i].y);
                }
                objectRef.shoulderPoints = temp;
            }
            if (this.pointScores != null && this.pointScores.length > 0) {
                float[] temp = new float[this.pointScores.length];
                System.arraycopy(this.pointScores, 0, temp, 0, this.pointScores.length);
                objectRef.pointScores = temp;
            }
        }
        ANRTrace.a(48700);
        return objectRef;
    }
}
