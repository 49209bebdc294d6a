/*
 * Holds one body from multi-person detection: a bound rectangle with its score, the keypoints and
 * the per-point scores. clone deep-copies the rectangle, builds a new PointF for each keypoint,
 * and copies the score array with System.arraycopy, so the arrays in the copy are independent of
 * the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * 多人人体识别数据结构
 */
public class MTBody implements Cloneable {
    public RectF boundRect;
    public float boundScore;
    public PointF[] bodyPoints;
    public float[] bodyScores;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48675);
        MTBody cloneBody = (MTBody) super.clone();
        if (cloneBody != null) {
            if (boundRect != null) {
                cloneBody.boundRect = new RectF(boundRect);
            }
            // A null or empty array is left pointing at the original's array, as set by
            // super.clone.
            if (bodyPoints != null && bodyPoints.length > 0) {
                PointF[] tmpBodyPoints = new PointF[bodyPoints.length];
                for (int i = 0; i < bodyPoints.length; i++) {
                    tmpBodyPoints[i] = new PointF(bodyPoints[i].x, bodyPoints[i].y);
                }
                cloneBody.bodyPoints = tmpBodyPoints;
            }
            if (bodyScores != null && bodyScores.length > 0) {
                float[] tmpBodyScores = new float[bodyScores.length];
                System.arraycopy(bodyScores, 0, tmpBodyScores, 0, bodyScores.length);
                cloneBody.bodyScores = tmpBodyScores;
            }
        }
        ANRTrace.a(48675);
        return cloneBody;
    }
}
