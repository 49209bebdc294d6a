/*
 * Copies face rectangles and 2D landmarks into an MTFilterFaceDataJNI object, either from an
 * already filled FaceData or straight from a detection result. createFilterFaceData wraps
 * fillFilterFaceData around a new object. convertToFilterFaceData writes into a caller-supplied
 * object and returns that object.
 */
package com.elrovio.beautyplus.face;

import android.graphics.RectF;
import android.util.Log;

import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

public class MTFilterGLFaceUtil {


    public static MTFilterFaceDataJNI createFilterFaceData(FaceData faceData) {
        MTFilterFaceDataJNI filterFaceData = new MTFilterFaceDataJNI();
        fillFilterFaceData(faceData, filterFaceData);
        return filterFaceData;
    }

    /**
     * A null target only logs, and a null FaceData leaves the target unchanged. The face count is
     * set before the per-face setters, which address faces by index.
     */
    public static void fillFilterFaceData(FaceData faceData, MTFilterFaceDataJNI filterFaceDataCache) {
        MTFilterFaceDataJNI filterFaceData = filterFaceDataCache;
        if (filterFaceData == null) {
            Debug.debug("MTFilterGLFaceUtil","filterFaceDataCache is empty");
            return;
        }
        if (faceData != null) {
            int faceCount = faceData.getFaceCount();
            filterFaceData.setFaceCount(faceCount);
            for (int i = 0; i < faceCount; ++i) {
                RectF rect = faceData.getNormalizedFaceRect(i);
                filterFaceData.setFaceRect(i, rect.left, rect.top, rect.width(), rect.height());

                float[] points = faceData.getFaceLandmarkRatioFloatArray(i, 2);
                // Floats come in x,y pairs, so the count is length / 2; for example, 10 floats
                // give 5 points. An empty array sets the count to 0 and skips the landmark call.
                if (points.length / 2 > 0) {
                    filterFaceData.setPointCount2D(i, points.length / 2);
                    filterFaceData.setFacialLandmark2D(i, points);
                } else {
                    filterFaceData.setPointCount2D(i, 0);
                }
            }
        }
    }

    /**
     * Returns null on any invalid argument, otherwise the same object it was given. The two sizes
     * are only checked to be positive, and no coordinate is scaled by them.
     */
    public static MTFilterFaceDataJNI convertToFilterFaceData(MTFaceResult faceResult, MTFilterFaceDataJNI filterFaceDataCache, int widthScaled, int heightScaled) {
        MTFilterFaceDataJNI filterFaceData = filterFaceDataCache;
        if (faceResult == null || faceResult.faces == null || filterFaceData == null || widthScaled <= 0 || heightScaled <= 0) {
            Log.e("jdoe_MTFilterGLFaceUtil"," convert face data error, beacause params wrong! ");
            return null;
        }
        float[] points = null;
        int faceCount = faceResult.faces.length;
        // The count covers every detected face, including faces that are later skipped for missing
        // points.
        filterFaceData.setFaceCount(faceCount);
        for (int i = 0; i < faceCount; ++i) {
            MTFace faceInfo = faceResult.faces[i];
            filterFaceData.setFaceRect(i, faceInfo.faceBounds.left, faceInfo.faceBounds.top, faceInfo.faceBounds.width(), faceInfo.faceBounds.height());
            // A face without points keeps only its rect.
            if (faceInfo.facePoints == null) {
                continue;
            }
            int facePointCount = faceInfo.facePoints.length;
            filterFaceData.setPointCount2D(i, facePointCount);
            // The point buffer is shared across faces and reallocated only when the point count
            // changes, and every slot is rewritten for each face.
            if (points != null) {
                if (points.length != faceInfo.facePoints.length * 2) {
                    points = new float[faceInfo.facePoints.length * 2];
                }
            }else {
                points = new float[faceInfo.facePoints.length * 2];
            }
            for (int j = 0; j < facePointCount; ++j) {
                int k = j << 1;
                points[k] = faceInfo.facePoints[j].x;
                points[k + 1] = faceInfo.facePoints[j].y;
            }
            filterFaceData.setFacialLandmark2D(i, points);
        }
        return filterFaceData;
    }
}
