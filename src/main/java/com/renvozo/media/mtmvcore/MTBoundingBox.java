/*
 * Holds a named box with an active flag, a rectangle and a transform matrix, and
 * MTITrack.getBoundingMsg returns an array of these. Each create method wraps one constructor.
 */
package com.renvozo.media.mtmvcore;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Keep;

import com.res.ANRTrace;

@Keep
public class MTBoundingBox {
    public String mName;
    public boolean mActive;
    public RectF mRect;
    public Matrix mTransform;

    MTBoundingBox(String name, boolean active, float left, float top, float right, float bottom, float[] values) {
        mName = name;
        mActive = active;
        mRect = new RectF(left, top, right, bottom);
        mTransform = new Matrix();
        // Android's Matrix.setValues reads a 3x3 matrix in row-major order, so values needs at
        // least nine elements.
        mTransform.setValues(values);
    }

    MTBoundingBox(String name, boolean active, RectF rect, Matrix transform) {
        mName = name;
        mActive = active;
        // Keeps the passed objects themselves without copying them, so later changes the caller
        // makes to rect or transform show through this box.
        mRect = rect;
        mTransform = transform;
    }

    public static MTBoundingBox create(String name, boolean active, float left, float top, float right, float bottom, float[] values){
        ANRTrace.enter(57441);
        MTBoundingBox box = new MTBoundingBox(name, active, left, top, right, bottom, values);
        ANRTrace.exit(57441);
        return box;
    }

    public static MTBoundingBox create(String name, boolean active, RectF rect, Matrix transform) {
        ANRTrace.enter(57440);
        MTBoundingBox box = new MTBoundingBox(name, active, rect, transform);
        ANRTrace.exit(57440);
        return box;
    }

}
