/*
 * Holds one video stabilization entry and makes copies that own their arrays, rectangles, points
 * and image. An entry has a face box and points, a score, visibility values, an ID and some test
 * fields. Primitive fields such as ID, score and testBool come across unchanged from
 * super.clone().
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoStabilizationModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 视频防抖检测模块中用于管理检测回的视频防抖信息
 */
public class MTVideoStabilization implements Cloneable {
    public int ID;
    public RectF faceBounds;
    public PointF[] facePoints;
    public float score;
    public MTAiEngineImage testImage;
    public int[] testIntArray;
    public RectF[] testRectArray;
    public boolean testBool = false;
    public float[] visibility = null;

    public MTVideoStabilization() {
        // A new entry starts with ID -1, score 0 and every reference null.
        this.ID = -1;
        this.testIntArray = null;
        this.score = 0.0f;
        this.faceBounds = null;
        this.testRectArray = null;
        this.facePoints = null;
        this.testImage = null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48280);
        MTVideoStabilization stabilization = (MTVideoStabilization) super.clone();
        if (stabilization == null) {
            ANRTrace.end(48280);
            return stabilization;
        }
        // For this array and each one below, a null or empty source keeps the reference from
        // super.clone(); only non-empty arrays get a new copy.
        if (this.testIntArray != null && this.testIntArray.length > 0) {
            int[] intArrayCopy = new int[this.testIntArray.length];
            System.arraycopy(this.testIntArray, 0, intArrayCopy, 0, this.testIntArray.length);
            stabilization.testIntArray = intArrayCopy;
        }
        if (this.visibility != null && this.visibility.length > 0) {
            float[] visibilityCopy = new float[this.visibility.length];
            System.arraycopy(this.visibility, 0, visibilityCopy, 0, this.visibility.length);
            stabilization.visibility = visibilityCopy;
        }
        if (this.faceBounds != null) {
            stabilization.faceBounds = new RectF(this.faceBounds);
        }
        // Each rectangle is copied through the RectF copy constructor, so edits to the copy leave
        // the original untouched.
        if (this.testRectArray != null && this.testRectArray.length > 0) {
            RectF[] rects = new RectF[this.testRectArray.length];
            for (int i = 0; i < this.testRectArray.length; i++) {
                rects[i] = new RectF(this.testRectArray[i]);
            }
            stabilization.testRectArray = rects;
        }
        if (this.facePoints != null && this.facePoints.length > 0) {
            PointF[] points = new PointF[this.facePoints.length];
            // Points are rebuilt from x and y; a null element throws NullPointerException.
            for (int i = 0; i < this.facePoints.length; i++) {
                points[i] = new PointF(this.facePoints[i].x, this.facePoints[i].y);
            }
            stabilization.facePoints = points;
        }
        if (this.testImage != null) {
            // Without this step the copy would share one image object with the original.
            stabilization.testImage = (MTAiEngineImage) this.testImage.clone();
        }
        ANRTrace.end(48280);
        return stabilization;
    }
}
