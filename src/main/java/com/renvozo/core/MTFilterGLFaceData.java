/*
 * Java wrapper around a native face-data object. The constructor creates the native object and
 * keeps its handle. The setters copy Java geometry into float arrays and pass them, with a face
 * index, to native code, and nativeInstance() exposes the handle so other native calls can read
 * the data. The native object is freed only in finalize, so its lifetime follows Java garbage
 * collection.
 */
package com.renvozo.core;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

public class MTFilterGLFaceData {
    /**
     * Handle from nativeCreate, passed as the first argument to every native call in this class.
     */
    private final long nativeInstance;

    private native static long nativeCreate();
    private native static void nativeFinalizer(long instance);

    private native static boolean nativeSetFaceCount(long instance, int count);
    private native static boolean nativeSetFaceRect(long instance, int index, float[] rect);
    private native static boolean nativeSetGender(long instance, int index, int gender);
    private native static boolean nativeSetLandmark2D(long instance, int index, int count, float[] vector);

    public long nativeInstance() {
        ANRTrace.begin(48788);
        long instance = nativeInstance;
        ANRTrace.end(48788);
        return instance;
    }

    public MTFilterGLFaceData() {
        nativeInstance = nativeCreate();
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(48793);
        try {
            NDebug.e(NDebug.TAG, "java finalize imageEffect FaceData obj address="+nativeInstance);
            nativeFinalizer(nativeInstance);
        } finally {
            // Running super.finalize in finally means it happens even if freeing the native object
            // throws.
            super.finalize();
            ANRTrace.end(48793);
        }
    }

    public void setFaceCount(int count) {
        ANRTrace.begin(48789);
        // The boolean returned by native code is discarded here, unlike in setGender and
        // setFaceLandmark2D.
        nativeSetFaceCount(nativeInstance, count);
        ANRTrace.end(48789);
    }

    public void setFaceRect(RectF rectF, int faceIndex) {
        ANRTrace.begin(48790);
        // Packed as left, top, right, bottom edges rather than width and height; for example
        // RectF(10, 20, 110, 220) becomes {10, 20, 110, 220}.
        float [] rect = new float[4];
        rect[0] = rectF.left;
        rect[1] = rectF.top;
        rect[2] = rectF.right ;
        rect[3] = rectF.bottom;

        nativeSetFaceRect(nativeInstance, faceIndex, rect);
        ANRTrace.end(48790);
    }

    public boolean setGender(int gender, int faceIndex) {
        ANRTrace.begin(48792);
        // The native call takes the face index before the gender, the reverse of this method's
        // parameters.
        boolean result = nativeSetGender(nativeInstance, faceIndex, gender);
        ANRTrace.end(48792);
        return result;
    }

    public boolean setFaceLandmark2D(PointF vectors[], int faceIndex) {
        ANRTrace.begin(48791);

        // A null or empty array makes no native call and returns false.
        if (vectors != null && vectors.length > 0) {
            // Points are interleaved as x0, y0, x1, y1 and so on; 3 points give a 6-float array,
            // and native code receives the point count 3, not the float count.
            float[] vertices = new float[vectors.length * 2];
            for (int i = 0; i < vectors.length; ++i) {
                vertices[i * 2 ] = vectors[i].x;
                vertices[i * 2 + 1] = vectors[i].y;
            }

            boolean result = nativeSetLandmark2D(nativeInstance, faceIndex, vectors.length, vertices);
            ANRTrace.end(48791);
            return result;
        }

        ANRTrace.end(48791);
        return false;
    }
}
