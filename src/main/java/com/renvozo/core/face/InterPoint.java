package com.renvozo.core.face;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Face landmarks filled in to a denser set (171 or 310 points) for the effects. run() takes the
 * faces of a FaceData; the native interpolation works on nativeInstance(); the Java side keeps each
 * face's landmarks in pixels of the detect size.
 */
public class InterPoint extends NativeBaseClass {

    public static class PointType {
        public static final int TYPE_171 = 171;
        public static final int TYPE_310 = 310;
    }

    /**
     * Made in the constructor and never replaced; run passes it to nativeRun.
     */
    private final long nativeInstance;
    private final List<List<PointF>> faces = new ArrayList<>();

    public InterPoint() {
        nativeInstance = nativeCreate();
    }

    public long nativeInstance() {
        return nativeInstance;
    }

    public boolean run(FaceData faceData) {
        // Cleared first, so a null or faceless input leaves the face count at 0 and no landmarks
        // from an earlier run remain.
        faces.clear();
        if (faceData == null) {
            return false;
        }
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            faces.add(faceData.getFaceLandmark(i, 2));
        }
        nativeRun(nativeInstance, faceData.nativeInstance());
        // True only when at least one face's landmarks were taken.
        return !faces.isEmpty();
    }

    /**
     * The same as run(faceData): the landmarks come from faceData alone.
     */
    public boolean run(Bitmap bitmap, FaceData faceData) {
        return run(faceData);
    }

    public boolean run(NativeBitmap nativeBitmap, FaceData faceData) {
        return run(faceData);
    }

    public int getFaceCount() {
        return faces.size();
    }

    public ArrayList<PointF> getLandmarks(int faceIndex, int type) {
        ArrayList<PointF> points = new ArrayList<>();
        // An index out of range yields an empty list. Otherwise each point is copied, so a
        // caller's edits do not change the stored landmarks.
        if (faceIndex >= 0 && faceIndex < faces.size()) {
            for (PointF p : faces.get(faceIndex)) {
                points.add(new PointF(p.x, p.y));
            }
        }
        return points;
    }

    private static native long nativeCreate();

    private static native boolean nativeRun(long instance, long faceData);

}
