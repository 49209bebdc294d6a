/*
 * Fills the shared FaceData container from face-detection results and derives simple facts from
 * single faces. setFaceDataFromResult passes the caller's FaceData to fillFaceData. fillFaceData
 * clears it and adds the faces one by one, mapping gender and race codes to FaceData enums and
 * flattening landmarks into x,y pairs for the native call. normalizeFaces rewrites a detection
 * result in place so that its size and coordinates refer to a sub-rectangle, which changes what
 * any later copy of that result sees. The other helpers read age, gender, race or a landmark
 * bounding box from one MTFace or from FaceData. isLongFace compares landmark distances to
 * classify a face.
 */
package com.elrovio.beautyplus.face;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;

import java.util.ArrayList;

public class FaceUtil {

    public final static String TAG = FaceUtil.class.getSimpleName();

    private static int selectIfLess(float value1, float value2, int resultWhenNotLess, int resultWhenLess) {
        return value1 < value2 ? resultWhenLess:resultWhenNotLess;
    }

    private static float larger(float value1, float value2) {
        return value1 > value2 ? value1:value2;
    }

    /**
     * A null cache only logs and returns. A null result leaves the cache as it was. A non-null
     * result always clears and refills the cache, and the result's own size becomes the detect
     * size.
     */
    public static void setFaceDataFromResult(MTFaceResult faceResult ,FaceData faceDataCache) {
        if (faceDataCache == null) {
            Debug.debug("FaceUtil"," faceData Cache is empty");
            return;
        }

        if (faceResult != null) {
            MTAiEngineSize size = faceResult.size;
            fillFaceData(faceResult , faceDataCache, size.width, size.height);
        }
    }

    /**
     * 清空 faceDataCache 后，把检测结果中的每张人脸写入其中
     */
    private static void fillFaceData(
            MTFaceResult mtFaceResult,
            FaceData faceDataCache,
            int widthScaled, int heightScaled){
        // The cache is cleared before the check on faces below, so a result with a null faces
        // array leaves the cache empty rather than holding old faces.
        FaceData faceData = faceDataCache;
        if (faceData == null) {
            faceData = new FaceData();
        }else{
            faceData.clear();
        }

        if (mtFaceResult == null || mtFaceResult.faces == null) {
            Debug.debug(TAG , "input faceResult error !");
            return;
        }

        // The detect size is set once for all faces, and each face also passes the same size to
        // the native call below.
        faceData.setDetectWidth(widthScaled);
        faceData.setDetectHeight(heightScaled);

        // One flat buffer is shared across faces and reallocated only when a face has a different
        // point count. For example, faces with 5, 5 and 7 points allocate twice. Every slot is
        // rewritten for each face, so no values carry over.
        float[] facePoints = null;
        for (int i = 0; i < mtFaceResult.faces.length; i++) {
            MTFace onefaceInfo = mtFaceResult.faces[i];

            // Any code not matched below keeps these undefined values.
            FaceData.MTGender mtgender = FaceData.MTGender.UNDEFINE_GENDER;
            FaceData.MTRace mtrace = FaceData.MTRace.UNDEFINE_SKIN_RACE;

            if (onefaceInfo.gender != null) {
                // Only top codes 0 and 1 are mapped, and any other code stays UNDEFINE_GENDER.
                switch (onefaceInfo.gender.top) {
                    case 0:
                        mtgender = FaceData.MTGender.FEMALE;
                        break;
                    case 1:
                        mtgender = FaceData.MTGender.MALE;
                        break;
                }
            }

            if (onefaceInfo.race != null) {
                // Four codes (1, 3, 4 and 5) all collapse into YELLOW_SKIN_RACE, and any code
                // outside 0 to 5 stays undefined.
                switch (onefaceInfo.race.top) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        mtrace = FaceData.MTRace.YELLOW_SKIN_RACE;
                        break;
                    case 0:
                        mtrace = FaceData.MTRace.WHITE_SKIN_RACE;
                        break;
                    case 2:
                        mtrace = FaceData.MTRace.BLACK_SKIN_RACE;
                        break;
                }
            }

            // -1 marks a face with no age estimate.
            int age = -1;
            if (onefaceInfo.age != null) {
                age = onefaceInfo.age.value;
            }

            // A face without landmarks is never added, so its later faces sit at lower FaceData
            // indices than their index in faces.
            if (onefaceInfo.facePoints == null) {
                continue;
            }
            int facePointCount = onefaceInfo.facePoints.length;
            if (facePoints != null) {
                if (facePoints.length != (2 * facePointCount)) {
                    facePoints = new float[facePointCount * 2];
                }
            }else {
                facePoints = new float[facePointCount * 2];
            }

            for (int j = 0; j < facePointCount; j++) {
                // Points are interleaved: point j fills slots 2j and 2j+1, so point 3 fills slots
                // 6 and 7.
                int k = j << 1;
                facePoints[k] = onefaceInfo.facePoints[j].x;
                facePoints[k + 1] = onefaceInfo.facePoints[j].y;
            }

            // Bounds are passed as left, top, width and height.
            faceData.addMTFaceFeatureToFaceData(
                    faceData.nativeInstance(),
                    widthScaled,
                    heightScaled,
                    onefaceInfo.ID,
                    onefaceInfo.faceBounds.left,
                    onefaceInfo.faceBounds.top,
                    onefaceInfo.faceBounds.width(),
                    onefaceInfo.faceBounds.height(),
                    facePoints,
                    onefaceInfo.rollAngle,
                    onefaceInfo.yawAngle,
                    onefaceInfo.pitchAngle,
                    mtgender.id,
                    age,
                    mtrace.id);

        }
    }

    /**
     * Nothing is returned; the result is changed in place, and both early exits leave it
     * untouched. Bounds and points are multiplied by the original size, so they are taken as
     * fractions of it, and faceBound is taken as a fractional rectangle of that same size.
     */
    public static void normalizeFaces(MTFaceResult mtFaceResult,RectF faceBound) {
        if ((mtFaceResult == null)
                || (mtFaceResult.faces == null)
                || (mtFaceResult.faces.length <= 0)){
            return;
        }

        if (faceBound == null) {
            return;
        }

        // 把人脸框和关键点换算成相对圈选区域的坐标，检测尺寸同时改为圈选区域大小
        float offsetX = faceBound.left   * mtFaceResult.size.width ;
        float offsetY = faceBound.top    * mtFaceResult.size.height;
        // Worked example: size 1000x800 with faceBound (0.25, 0.25, 0.75, 0.75) gives offsets 250
        // and 200 and scales 500 and 400. A point x of 0.3 becomes (300 - 250) / 500 = 0.1, and
        // 0.5 stays 0.5.
        float scaleX  = faceBound.width()  * mtFaceResult.size.width;
        float scaleY  = faceBound.height() * mtFaceResult.size.height;

        // The original size must be saved before it is overwritten, because every coordinate below
        // is first scaled back to pixels with it.
        int oriWidth = mtFaceResult.size.width;
        int oriHeight = mtFaceResult.size.height;
        // The cast truncates, so a scale of 500.7 stores a width of 500 while the coordinates are
        // still divided by 500.7.
        mtFaceResult.size.width = (int)scaleX;
        mtFaceResult.size.height = (int)scaleY;
        for (int index = 0; index < mtFaceResult.faces.length; index++) {
            MTFace faceInfo = mtFaceResult.faces[index];

            // Bounds and points are checked for null separately, so a face missing one still has
            // the other converted.
            if (faceInfo.faceBounds != null) {
                faceInfo.faceBounds.left   = (faceInfo.faceBounds.left  *  oriWidth - offsetX) / scaleX;
                faceInfo.faceBounds.top    = (faceInfo.faceBounds.top   *  oriHeight - offsetY) / scaleY;
                faceInfo.faceBounds.right  = (faceInfo.faceBounds.right *  oriWidth - offsetX) / scaleX;
                faceInfo.faceBounds.bottom = (faceInfo.faceBounds.bottom * oriHeight - offsetY) / scaleY;
            }

            if (faceInfo.facePoints != null) {
                for (PointF facePoint:faceInfo.facePoints) {
                    facePoint.x = (facePoint.x *  oriWidth  - offsetX) / scaleX;
                    facePoint.y = (facePoint.y *  oriHeight - offsetY) / scaleY;
                }
            }
        }

    }


    /**
     * Straight-line distance in the points' own units; isLongFace feeds it landmark ratios.
     */
    private static double distance(PointF p0, PointF p1){
        return Math.sqrt((p1.x - p0.x) * (p1.x - p0.x) + (p1.y- p0.y) * (p1.y - p0.y));
    }

    /**
     * Returns -1 when the face has no age estimate.
     */
    public static int getAge(MTFace face) {
        return face.age == null ? -1 : face.age.value;
    }

    /**
     * Returns -1 without a gender estimate, 1 only for top code 1, and 0 for every other code. An
     * unknown code therefore reads as 0 here, while fillFaceData leaves it undefined.
     */
    @ResultCallback
    public static int getGender(MTFace face) {
        if (face.gender == null) {
            return -1;
        }else if (face.gender.top == 1) {
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * A null FaceData, no faces or a negative index return an all-zero rect.
     */
    public static RectF getLandmarkRatioBounds(FaceData faceData, int index) {
        final RectF bound = new RectF();
        bound.set(0,0,0,0);

        if ((faceData == null)
        || (faceData.getFaceCount()<=0)
        || (index < 0)) {
            return bound;
        }

        ArrayList<PointF> points = faceData.getFaceLandmarkRatio(index,2);

        int count = points.size();
        // The start values assume ratios in 0..1. An empty list yields the inverted rect
        // (1,1,0,0), left never exceeds 1 and right never drops below 0. For example, points (0.2,
        // 0.3) and (0.6, 0.8) give (0.2, 0.3, 0.6, 0.8).
        float left=1.0f, top=1.0f, right=0.0f, down=0.0f;

        for (int i=0; i<count; ++i) {
            final PointF p = points.get(i);

            left = Math.min(left, p.x);
            right = Math.max(right, p.x);
            top = Math.min(top, p.y);
            down = Math.max(down, p.y);
        }
        bound.set(left, top, right, down);

        return bound;
    }

    /**
     * Uses the same min/max scan as getLandmarkRatioBounds, but over the detector's raw
     * facePoints. A null face or null points give an all-zero rect, and an empty array gives
     * (1,1,0,0).
     */
    public static RectF getFacePointBounds(MTFace face) {
        final RectF bound = new RectF();
        bound.set(0,0,0,0);

        if ( (face == null)
        || (face.facePoints == null) ) {
            return bound;
        }

        float left=1.0f, top=1.0f, right=0.0f, down=0.0f;

        for (PointF point:face.facePoints) {
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            down = Math.max(down, point.y);
        }
        bound.set(left, top, right, down);

        return bound;
    }

    /**
     * Codes 0 to 5 pass through unchanged, and a missing race or any other code returns -1.
     */
    @DigestMethod
    public static int getRace(MTFace face) {
        if (face.race == null){
            return -1;
        }else {
            switch (face.race.top) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                default:
                    return -1;
            }
        }
    }

    //支持多脸
    public static boolean isLongFace(FaceData faceData, int faceIndex) {

        // The face counts as long when the cheek distance divided by the chosen chin width is
        // above this threshold.
        double ratio = 0.64f;

        double chinY = 0.0f;
        double w = 0.0f;
        double h = 0.0f;

        // Returns false for null data or an index at or past the face count. The list read below
        // needs at least 105 points, since index 104 is read.
        if (faceData == null || faceIndex >= faceData.getFaceCount()) {
            return false;
        }

        ArrayList<PointF> points = faceData.getFaceLandmarkRatio(faceIndex,2);

        // Mean of two landmark distances: 89 to 100 and 104 to 95.
        double chinW80 = (distance(points.get(89), points.get(100))
                + distance(points.get(104), points.get(95))) / 2;

        double CheekLCheekR   = distance(points.get(100), points.get(104)) ;   // 100  -  104
        double chinW100 = distance(points.get(86), points.get(92)) / 4.5f;  //  86  -   92

        w = CheekLCheekR; // 两腮之间距离

        chinY = chinW100 < chinW80 ? chinW100 : chinW80;  // 取较小值

        // Worked example: w = 0.3, chinW80 = 0.4 and chinW100 = 0.9 / 4.5 = 0.2 give chinY = 0.2
        // and h = 1.5, which is above 0.64, so the result is true. A chinY of 0 makes h infinite
        // (true), unless w is also 0, which gives NaN (false).
        h = w / chinY;

        return h > ratio;
    }

}
