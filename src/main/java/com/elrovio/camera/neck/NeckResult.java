/*
 * Holds the face count and the neck bounds and points that NeckDetector fills in, one entry per
 * face at matching indexes in two public lists that start empty.
 */
package com.elrovio.camera.neck;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

import java.util.ArrayList;

public class NeckResult{

    private int faceCount = 0;

    public int getFaceCount() {
        ANRTrace.e(32099);
        int i = faceCount;
        ANRTrace.a(32099);
        return i;
    }

    public void setFaceCount(int faceCount) {
        ANRTrace.e(32100);
        this.faceCount = faceCount;
        ANRTrace.a(32100);
    }

    public ArrayList<RectF> neckBounds;
    public ArrayList<PointF[]> neckPoints;

    public NeckResult() {
        neckBounds = new ArrayList<>();
        neckPoints = new ArrayList<>();
    }
}
